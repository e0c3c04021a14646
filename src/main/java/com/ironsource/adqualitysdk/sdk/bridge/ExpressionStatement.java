/*
 * Wraps an optional Expression as a Statement: resolving it evaluates the wrapped expression, and
 * equality and hashing follow that expression. When there is no expression, resolve returns an
 * empty Variant, equals matches only another empty statement, and hashCode is 0. The static state
 * and nextState fields are stepped modulo 128 by most methods and are shared by every instance.
 * toString appends a suffix built by a private decoder that copies chars from keyChars and then
 * undoes a chain of bit, rotation, reversal and shift steps.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class ExpressionStatement extends Statement {
   /**
    * Both counters start in 0..127 and are only assigned non-negative sums modulo 128, so they
    * stay in that range.
    */
   private static int state = 1;
   private static int nextState;
   private static char[] keyChars = {'M'};
   /**
    * May be null; each method below handles the null case on its own.
    */
   private Expression delegate;

   public ExpressionStatement(Expression delegate) {
      this.delegate = delegate;
   }

   final Expression getDelegate() {
      int seed = state;
      int next = seed + 49;
      nextState = next % 128;
      Expression delegate = this.delegate;
      next = seed + 23;
      nextState = next % 128;
      return delegate;
   }

   @Override
   public Variant resolve(Scope environment, BridgeCall call) {
      // Reads the field once into a local, so the null check and the call see the same reference.
      Expression delegate = this.delegate;
      if (delegate == null) {
         return new Variant(null);
      }
      int next = state + 89;
      nextState = next % 128;
      // The scope and call are passed on unchanged; any exception from evaluate reaches the
      // caller.
      Variant result = delegate.evaluate(environment, call);
      next = state + 111;
      nextState = next % 128;
      if (next % 2 != 0) {
         // deliberately throws a NullPointerException
         int length = ((Object[]) null).length;
      }
      return result;
   }

   @Override
   public String toString() {
      int next = nextState + 33;
      state = next % 128;
      if (next % 2 == 0) {
         // deliberately throws an ArithmeticException
         int quotient = 64 / 0;
      }
      // Appending the expression calls its toString, so the text begins with the wrapped
      // expression's own text.
      if (this.delegate != null) {
         StringBuilder builder = new StringBuilder();
         builder.append(this.delegate);
         builder.append(decode("", new int[0], false).intern());
         return builder.toString();
      }

      String text = decode("", new int[0], false).intern();
      int after = state + 103;
      nextState = after % 128;
      return text;
   }

   @Override
   public boolean equals(Object o) {
      int next = nextState + 121;
      int value = next % 128;
      state = value;
      if (this == o) {
         return true;
      }

      if (o != null) {
         value += 81;
         nextState = value % 128;
         // Exact class equality is used rather than instanceof, so a subclass instance never
         // equals a plain ExpressionStatement.
         if (this.getClass() == o.getClass()) {
            ExpressionStatement other = (ExpressionStatement) o;
            Expression delegate = this.delegate;
            if (delegate != null) {
               return delegate.equals(other.delegate);
            }

            // Two statements that both wrap null count as equal, which matches hashCode returning
            // 0 for both.
            if (other.delegate == null) {
               int step = nextState + 81;
               int current = state = step % 128;
               int after = current + 57;
               nextState = after % 128;
               if (after % 2 != 0) {
                  // deliberately throws a NullPointerException
                  ((ExpressionStatement) null).superHashCode();
               }
               return true;
            }

            int step = state + 13;
            nextState = step % 128;
            if (step % 2 != 0) {
               // deliberately throws a NullPointerException
               int length = ((Object[]) null).length;
            }
            return false;
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      int next = nextState + 3;
      state = next % 128;
      if (next % 2 == 0) {
         // deliberately throws an ArithmeticException
         int quotient = 71 / 0;
      }
      // Equal statements share a delegate, or both have none, so their hash codes agree, as equals
      // requires.
      if (this.delegate == null) {
         return 0;
      }

      int hashCode = this.delegate.hashCode();
      int after = state + 113;
      nextState = after % 128;
      if (after % 2 != 0) {
         // deliberately throws a NullPointerException
         int length = ((Object[]) null).length;
      }

      return hashCode;
   }

   // Decodes a string from the key table using the given offset, length, shift and rotation.
   private static String decode(String encoded, int[] params, boolean reverse) {
      try {
         // Encoding as ISO-8859-1 maps each char to one byte; only whether a byte equals 1 matters
         // below.
         byte[] bits = encoded != null ? encoded.getBytes("ISO-8859-1") : null;
         String result;
         synchronized (DecodeState2.lock) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = new char[length];
            // The slice of keyChars starting at offset is the base text; offset plus length must
            // fit in the table.
            System.arraycopy(keyChars, offset, chars, 0, length);
            if (bits != null) {
               char[] decoded = new char[length];
               DecodeState2.index = 0;
               char previous = '\0';
               while (DecodeState2.index < length) {
                  if (bits[DecodeState2.index] == 1) {
                     // Each output char is twice the table char, plus the bit, minus the previous
                     // output char. For table chars 10 and 12 with bits 1 and 0: 20 + 1 - 0 = 21,
                     // then 24 - 21 = 3.
                     decoded[DecodeState2.index] = (char) ((chars[DecodeState2.index] << 1) + 1 - previous);
                  } else {
                     decoded[DecodeState2.index] = (char) ((chars[DecodeState2.index] << 1) - previous);
                  }
                  previous = decoded[DecodeState2.index];
                  ++DecodeState2.index;
               }
               chars = decoded;
            }

            if (rotation > 0) {
               char[] copy = new char[length];
               System.arraycopy(chars, 0, copy, 0, length);
               // A rotation of r moves the first r chars to the end. For example "abcde" with
               // rotation 2 becomes "cdeab".
               int split = length - rotation;
               System.arraycopy(copy, 0, chars, split, rotation);
               System.arraycopy(copy, rotation, chars, 0, split);
            }

            if (reverse) {
               char[] reversed = new char[length];
               DecodeState2.index = 0;
               while (DecodeState2.index < length) {
                  reversed[DecodeState2.index] = chars[length - DecodeState2.index - 1];
                  ++DecodeState2.index;
               }
               chars = reversed;
            }

            if (shift > 0) {
               DecodeState2.index = 0;
               while (DecodeState2.index < length) {
                  // Subtracts params[2], the same value as shift, from every char.
                  chars[DecodeState2.index] = (char) (chars[DecodeState2.index] - params[2]);
                  ++DecodeState2.index;
               }
            }

            result = new String(chars);
         }
         return result;
      } catch (Throwable thrown) {
         // Checked exceptions such as UnsupportedEncodingException pass through unwrapped, since
         // sneakyThrow rethrows the same Throwable.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The unchecked cast lets a checked Throwable leave a method that declares no checked
    * exception; it never returns normally.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
