/*
 * Converts strings to Double, returning null instead of throwing when the text is not a double
 * literal. isValidDouble walks the text with start and end indices: it trims whitespace, skips a
 * sign, reads a hex or decimal mantissa (or NaN/Infinity), then an optional exponent and f/d
 * suffix.
 */
package unnamed;

public abstract class NumberParser extends StringHelpers {
   /**
    * Returns null both when the format check fails and when Double.parseDouble still rejects the
    * text.
    */
   public static Double toDoubleOrNull(String s) {
      try {
         if (isValidDouble(s)) {
            return Double.parseDouble(s);
         }
      } catch (NumberFormatException e) {
         s = null;
         return s;
      }

      return null;
   }

   /**
    * Checks whether the string has the format of a Java double literal: surrounding
    * whitespace, an optional sign, decimal or hex (0x..p..) digits, NaN or Infinity,
    * and an optional f/d suffix.
    */
   public static final boolean isValidDouble(String s) {
      int end = s.length() - 1;
      int start = 0;
      // The loop repeats only to skip leading whitespace; every other path returns on its first
      // non-whitespace pass, so empty or all-whitespace text falls through to false.
      while (start <= end) {
         // Skip leading whitespace.
         if (s.charAt(start) <= ' ') {
            start++;
            continue;
         }
         // Trim trailing whitespace.
         for (; end > start && s.charAt(end) <= ' '; end--) {}
         if (s.charAt(start) == '+' || s.charAt(start) == '-') {
            start++;
         }
         if (start > end) {
            return false;
         }
         boolean hex;
         if (s.charAt(start) == '0') {
            int next = start + 1;
            // A lone "0" or "-0" is accepted at once.
            if (next > end) {
               return true;
            }
            // OR with 0x20 lowercases ASCII letters, so 'x' and 'X' both match.
            if ((s.charAt(next) | 0x20) == 'x') {
               start += 2;
               int pos;
               for (pos = start; pos <= end; pos++) {
                  char c = s.charAt(pos);
                  // Masking the subtraction to 16 bits turns characters below '0' or 'a' into
                  // large values, so one comparison checks both ends of each range.
                  if ((c - 48 & 0xffff) >= 10 && ((c | 0x20) - 97 & 0xffff) >= 6) {
                     break;
                  }
               }
               boolean hasIntegerDigits = start != pos;
               if (pos <= end) {
                  boolean hasFractionDigits;
                  if (s.charAt(pos) == '.') {
                     pos++;
                     for (start = pos; start <= end; start++) {
                        char c = s.charAt(start);
                        if ((c - 48 & 0xffff) >= 10 && ((c | 0x20) - 97 & 0xffff) >= 6) {
                           break;
                        }
                     }
                     hasFractionDigits = pos != start;
                  } else {
                     start = pos;
                     hasFractionDigits = false;
                  }
                  // At least one digit is required on either side of the point, so "0x." fails.
                  if (!hasIntegerDigits && !hasFractionDigits) {
                     start = -1;
                  }
               } else {
                  start = -1;
               }
               // A start past end means the hex mantissa ran to the end with no 'p' exponent, so
               // "0x1F" is rejected.
               if (start == -1 || start > end) {
                  return false;
               }
               hex = true;
            } else {
               hex = false;
            }
         } else {
            hex = false;
         }
         if (!hex) {
            int pos;
            for (pos = start; pos <= end && (s.charAt(pos) - 48 & 0xffff) < 10; pos++) {}
            boolean hasIntegerDigits = start != pos;
            // Digits running to the end push start past end, and the check below accepts the text,
            // as with "42".
            if (pos > end) {
               start = pos;
            } else {
               boolean hasFractionDigits;
               if (s.charAt(pos) == '.') {
                  pos++;
                  for (start = pos; start <= end && (s.charAt(start) - 48 & 0xffff) < 10; start++) {}
                  hasFractionDigits = pos != start;
               } else {
                  start = pos;
                  hasFractionDigits = false;
               }
               // With no digits, only NaN (three characters left) or Infinity (eight left) can
               // match, and the word must be found beginning at start.
               if (!hasIntegerDigits && !hasFractionDigits) {
                  String special;
                  if (end == start + 2) {
                     special = "NaN";
                  } else if (end == start + 7) {
                     special = "Infinity";
                  } else {
                     special = null;
                  }
                  if (special != null && StringSearch.indexOf(s, special, start, false) == start) {
                     start = end + 1;
                  } else {
                     start = -1;
                  }
               }
            }
            if (start == -1) {
               return false;
            }
            if (start > end) {
               return true;
            }
         }
         // Exponent ('p' for hex, 'e' for decimal) or a type suffix.
         int expPos = start + 1;
         // Lowercasing the marker lets hex require 'p' and decimal take 'e'; otherwise only a
         // final f or d is allowed, so "1.5d" passes and "1.5dx" fails.
         int marker = s.charAt(start) | 0x20;
         if (marker != (hex ? 'p' : 'e')) {
            return !hex && (marker == 'f' || marker == 'd') && expPos > end;
         }
         // A marker with nothing after it, such as "1e", is rejected.
         if (expPos > end) {
            return false;
         }
         if (s.charAt(expPos) == '+' || s.charAt(expPos) == '-') {
            expPos = start + 2;
            if (expPos > end) {
               return false;
            }
         }
         // Digits are consumed; one non-digit is allowed only as the last character and only if it
         // is f or d, so "1e5f" passes and "1e5x" fails.
         while (expPos <= end) {
            if ((s.charAt(expPos) - 48 & 0xffff) < 10) {
               expPos++;
               continue;
            }
            if (expPos == end) {
               int suffix = s.charAt(expPos) | 0x20;
               return suffix == 'f' || suffix == 'd';
            }
            return false;
         }
         // Reached when exponent digits run to the end, as with "0x1p3".
         return true;
      }
      return false;
   }
}
