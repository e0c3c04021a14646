/*
 * Implements AdapterSpec by returning a fixed SDK class together with a binding, ad info and two
 * tags, each string built by the private XOR decoder at call time. Every public method also
 * updates the static cursor and counter fields; both stay in 0..127 because each new value is a
 * non-negative sum taken modulo 128. The decoder keeps its working state in the static fields of
 * CipherState2 and holds that class's lock while it does, so concurrent callers decode one at a
 * time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.applovin.sdk.AppLovinSdk;

public final class AppLovinAdapter implements AdapterSpec {
   @Override
   public final String getTag() {
      int next = counter + 9;
      cursor = next % 128;
      // A double-tap timeout under 65536 ms shifts down to 0, so on that branch the seed is 44449.
      return decode("", 44449 - (next % 2 != 0 ? ViewConfiguration.getDoubleTapTimeout() >> 16
            : ViewConfiguration.getDoubleTapTimeout() - 85)).intern();
   }

   @Override
   public final Class getSdkClass() {
      int next = counter + 95;
      int value = next % 128;
      cursor = value;
      if (next % 2 == 0) {
         // deliberately throws a NullPointerException
         int length = ((Object[]) null).length;
      }

      value += 83;
      counter = value % 128;
      return AppLovinSdk.class;
   }

   @Override
   public final AdapterInfo.AdInfo getAdInfo() {
      AdapterInfo.AdInfo info = new AdapterInfo.AdInfo(decode("", 33629 - TextUtils.getCapsMode("", 0, 0)).intern(), decode("", 55201 + Gravity.getAbsoluteGravity(0, 0)).intern());
      int next = counter + 75;
      cursor = next % 128;
      return info;
   }

   @Override
   public final AdapterBase getBinding() {
      // For any maximum key code below 65536 the shift yields 0, which makes the seed 13901, the
      // same seed getKeyTag reaches through the key-repeat timeout.
      AppLovinBinding binding = new AppLovinBinding(decode("", 13901 - (KeyEvent.getMaxKeyCode() >> 16)).intern());
      int next = cursor + 105;
      counter = next % 128;
      if (next % 2 != 0) {
         // deliberately throws an ArithmeticException
         int quotient = 83 / 0;
      }
      return binding;
   }

   @Override
   public final String getKeyTag() {
      int next = counter + 41;
      cursor = next % 128;
      String tag = decode("", 13901 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern();
      int after = counter + 21;
      cursor = after % 128;
      return tag;
   }

   static {
      // Static blocks run in textual order, so key is set before cursor; counter keeps its default
      // of 0.
      key = -1289962665856851671L;
   }

   // XORs each char with its index times the seed and the class key.
   private static String decode(String encoded, int seed) {
      char[] chars = encoded != null ? encoded.toCharArray() : null;
      String result;
      synchronized (CipherState2.lock) {
         CipherState2.key = seed;
         // The output has exactly as many chars as the input; the seed is stored in
         // CipherState2.key so the loop reads it from there.
         char[] decoded = new char[chars.length];
         CipherState2.index = 0;

         while (CipherState2.index < chars.length) {
            // XOR with the long key widens the value to long, and the char cast keeps only its low
            // 16 bits. At index 0 the seed term is 0, so only the key's low bits change the char.
            decoded[CipherState2.index] = (char) ((chars[CipherState2.index] ^ CipherState2.index * CipherState2.key) ^ key);
            ++CipherState2.index;
         }
         result = new String(decoded);
      }
      return result;
   }

   private static long key;
   private static int cursor;
   private static int counter;

   static {
      cursor = 1;
   }
}
