/*
 * Implements AdapterSpec by returning a fixed SDK class, a binding, ad info and two tags, each
 * string produced by a block decoder from an int array and a char count. The public methods also
 * advance the static counters counterA and counterB modulo 128, so both stay in 0..127. The
 * decoder runs a 16-round Feistel network over pairs of ints, using a clone of keyInts and scratch
 * state in DecodeState, and holds DecodeState.lock for the whole run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.chartboost.sdk.Chartboost;

public final class ChartboostAdapter implements AdapterSpec {
   @Override
   public final String getTag() {
      int next = counterA + 111;
      counterB = next % 128;
      String tag = decode(new int[0], 28 - TextUtils.lastIndexOf("", '0', 0, 0)).intern();
      int after = counterB + 113;
      counterA = after % 128;
      return tag;
   }

   @Override
   public final Class getSdkClass() {
      int next = counterA + 29;
      int value = counterB = next % 128;
      Class<Chartboost> sdkClass = Chartboost.class;
      int after = value + 55;
      counterA = after % 128;
      if (after % 2 != 0) {
         // deliberately throws a NullPointerException
         ((ChartboostAdapter) null).superHashCode();
      }
      return sdkClass;
   }

   @Override
   public final AdapterInfo.AdInfo getAdInfo() {
      AdapterInfo.AdInfo info = new AdapterInfo.AdInfo(decode(new int[0], 21 - KeyEvent.keyCodeFromString("")).intern(), decode(new int[0], TextUtils.indexOf("", "", 0, 0) + 3).intern());
      int next = counterA + 59;
      counterB = next % 128;
      if (next % 2 == 0) {
         // deliberately throws an ArithmeticException
         int quotient = 23 / 0;
      }
      return info;
   }

   @Override
   public final AdapterBase getBinding() {
      // A key-repeat timeout below 65536 ms shifts to 0, giving a length of 10.
      ChartboostBinding binding = new ChartboostBinding(decode(new int[0], 10 + (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern());
      int next = counterA + 117;
      counterB = next % 128;
      return binding;
   }

   @Override
   public final String getKeyTag() {
      int next = counterA + 45;
      counterB = next % 128;
      int[] encoded = new int[0];
      long elapsedRealtime = SystemClock.elapsedRealtime();
      // The elapsed time since boot is positive on a running device, so the sign term is 1 and the
      // requested length is 10.
      String tag = decode(encoded, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 9).intern();
      int after = counterB + 51;
      counterA = after % 128;
      return tag;
   }

   private static int counterA;
   private static int counterB = 1;
   private static int[] keyInts = new int[0];

   // Decrypts pairs of ints with a 16-round Feistel network and keeps the first length chars.
   private static String decode(int[] encoded, int length) {
      String result;
      synchronized (DecodeState.lock) {
         char[] block = new char[4];
         // Each pair of ints yields four chars; for example 4 ints give 8 chars, so the length
         // argument may be at most twice the array length.
         char[] decoded = new char[encoded.length << 1];
         // The key schedule is cloned, so whatever expandKeys does to it never reaches the static
         // keyInts shared by later calls.
         int[] keys = keyInts.clone();
         DecodeState.index = 0;

         // Two ints are read per step, so the input length must be even.
         while (DecodeState.index < encoded.length) {
            block[0] = (char) (encoded[DecodeState.index] >> 16);
            block[1] = (char) encoded[DecodeState.index];
            block[2] = (char) (encoded[DecodeState.index + 1] >> 16);
            block[3] = (char) encoded[DecodeState.index + 1];
            // Each int is split into a high and a low char and then rebuilt as one 32-bit half of
            // the block.
            DecodeState.left = (block[0] << 16) + block[1];
            DecodeState.right = (block[2] << 16) + block[3];
            DecodeState.expandKeys(keys);

            for (int round = 0; round < 16; ++round) {
               // keys[round] is XORed into left, the round function is applied to it, and the
               // result is XORed into right; the two halves then trade places.
               DecodeState.right = DecodeState.roundFunction(DecodeState.left ^= keys[round]) ^ DecodeState.right;
               int held = DecodeState.left;
               DecodeState.left = DecodeState.right;
               DecodeState.right = held;
            }

            // This undoes the swap from the final round before the two whitening keys, keys[16]
            // and keys[17], are applied.
            int swapped = DecodeState.left;
            DecodeState.left = DecodeState.right;
            DecodeState.right = swapped;
            DecodeState.right = swapped ^ keys[16];
            DecodeState.left ^= keys[17];
            block[0] = (char) (DecodeState.left >>> 16);
            block[1] = (char) DecodeState.left;
            block[2] = (char) (DecodeState.right >>> 16);
            block[3] = (char) DecodeState.right;
            // expandKeys runs both before and after each block, so every block is decoded with the
            // schedule left by the block before it.
            DecodeState.expandKeys(keys);
            decoded[DecodeState.index << 1] = block[0];
            decoded[(DecodeState.index << 1) + 1] = block[1];
            decoded[(DecodeState.index << 1) + 2] = block[2];
            decoded[(DecodeState.index << 1) + 3] = block[3];
            DecodeState.index += 2;
         }

         // Only the first length chars are kept, which drops any padding in the last block.
         result = new String(decoded, 0, length);
      }
      return result;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
