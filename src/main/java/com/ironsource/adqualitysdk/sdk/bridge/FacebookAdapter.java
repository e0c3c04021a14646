/*
 * Implements AdapterSpec by returning a fixed SDK class, a binding, ad info and two tags, each
 * string decoded at call time. The decoder deciphers pairs of chars with a 16-round routine that
 * uses four static char keys. Its index lives in CipherState and is guarded by CipherState.lock.
 * The public methods also step the static cursor and counter fields modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.os.Process;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.facebook.ads.AdSettings;

public final class FacebookAdapter implements AdapterSpec {
   @Override
   public final String getTag() {
      int next = cursor + 49;
      counter = next % 128;
      String tag = decode("", next % 2 != 0 ? 26 - TextUtils.indexOf("", '0', 0)
            : 72 >>> TextUtils.indexOf("", '\u0010', 1)).intern();
      int after = cursor + 51;
      counter = after % 128;
      return tag;
   }

   @Override
   public final Class getSdkClass() {
      int next = counter + 5;
      int value = cursor = next % 128;
      int after = value + 81;
      counter = after % 128;
      return AdSettings.class;
   }

   @Override
   public final AdapterInfo.AdInfo getAdInfo() {
      // resolveOpacity returns its first argument when both arguments match, so the first length
      // is 19; a scroll delay under 65536 ms shifts to 0, so the second is 3.
      AdapterInfo.AdInfo info = new AdapterInfo.AdInfo(decode("", Drawable.resolveOpacity(0, 0) + 19).intern(), decode("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 3).intern());
      int next = counter + 63;
      cursor = next % 128;
      return info;
   }

   @Override
   public final AdapterBase getBinding() {
      // Thread priorities run from -20 to 19, so adding 20 gives 0..39 and the shift by 6 gives 0,
      // making the length 8.
      FacebookBinding binding = new FacebookBinding(decode("", (Process.getThreadPriority(0) + 20 >> 6) + 8).intern());
      int next = cursor + 31;
      counter = next % 128;
      return binding;
   }

   @Override
   public final String getKeyTag() {
      int next = counter + 119;
      cursor = next % 128;
      // Same length of 8 as the binding's string whenever the scroll delay is under 65536 ms.
      String tag = decode("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 8).intern();
      int after = counter + 49;
      cursor = after % 128;
      return tag;
   }

   private static int cursor;
   private static int counter = 1;
   private static char keyB;
   private static char keyC;
   private static char keyD;
   private static char keyE;

   static {
      keyB = '\uc1c9';
      keyC = '\ufc04';
      keyD = '\u4dab';
      keyE = '\uc9d3';
   }

   // Decrypts char pairs with 16 rounds and keeps the first length chars.
   private static String decode(String encoded, int length) {
      char[] chars = encoded != null ? encoded.toCharArray() : null;
      String result;
      synchronized (CipherState.lock) {
         char[] decoded = new char[chars.length];
         CipherState.index = 0;
         char[] block = new char[2];

         // Chars are read two at a time, so the input length must be even.
         while (CipherState.index < chars.length) {
            block[0] = chars[CipherState.index];
            block[1] = chars[CipherState.index + 1];
            // The sum drops by 40503 each round; after the first round it is 58224 - 40503 =
            // 17721, and char arithmetic wraps to 16 bits.
            int sum = 58224;

            for (int round = 0; round < 16; ++round) {
               // Addition binds tighter than XOR, so this XORs (b0 << 4) + keyB, b0 + sum and (b0
               // >>> 5) + keyC before subtracting the result from block[1].
               block[1] -= (block[0] << 4) + keyB ^ block[0] + sum ^ (block[0] >>> 5) + keyC;
               block[0] -= (block[1] << 4) + keyE ^ block[1] + sum ^ (block[1] >>> 5) + keyD;
               sum -= 40503;
            }

            decoded[CipherState.index] = block[0];
            decoded[CipherState.index + 1] = block[1];
            CipherState.index += 2;
         }

         // Keeps only the first length chars of the deciphered buffer.
         result = new String(decoded, 0, length);
      }
      return result;
   }
}
