/*
 * Works out and marks the direction of bidirectional text. getEntryDirection and getExitDirection
 * scan a CharSequence through a BidiReverseScanner, tracking Unicode explicit embeddings to find
 * the direction at the start or end of the text. unicodeWrap combines those results with the
 * DEFAULT heuristic and rtlContext. It adds LRM or RLM marks and, when the string's direction
 * differs from the context, wraps it in an embedding closed by PDF. LTR and RTL are shared
 * instances for the two contexts.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {
    public static final String LRM = "\u200e";
    public static final String RLM = "\u200f";
    public static final BidiFormatter LTR = new BidiFormatter(false);
    public static final BidiFormatter RTL = new BidiFormatter(true);
    /**
     * True selects RLM marks and means an RTL string needs no embedding.
     */
    public final boolean rtlContext;

    static {
        TextDirectionHeuristic defaultHeuristic = DefaultOptions2.DEFAULT;
    }

    public BidiFormatter(boolean rtl) {
        TextDirectionHeuristic defaultHeuristic = DefaultOptions2.LTR;
        rtlContext = rtl;
    }

    // Returns 1 for RTL, -1 for LTR and 0 when the direction at the start of the text is unknown.
    public static int getEntryDirection(CharSequence cs) {
        BidiReverseScanner bidiReverseScanner = new BidiReverseScanner(cs);
        bidiReverseScanner.position = 0;
        int firstNonEmptyLevel = 0;
        int embeddingDirection = 0;
        int embeddingLevel = 0;
        while (true) {
            int position = bidiReverseScanner.position;
            // Stops at the end of the text, or after the first character met at a nonzero
            // embedding level that is neither a boundary neutral nor an embedding control.
            if (position >= bidiReverseScanner.length || firstNonEmptyLevel != 0) {
                break;
            }
            CharSequence charSequence = bidiReverseScanner.text;
            char charAt = charSequence.charAt(position);
            bidiReverseScanner.lastChar = charAt;
            byte directionality;
            // A high surrogate is read together with the next char as one code point. Other chars
            // below U+0700 come from the cached characterMap rather than from
            // Character.getDirectionality.
            if (Character.isHighSurrogate(charAt)) {
                int codePoint = Character.codePointAt(charSequence, bidiReverseScanner.position);
                bidiReverseScanner.position = Character.charCount(codePoint) + bidiReverseScanner.position;
                directionality = Character.getDirectionality(codePoint);
            } else {
                bidiReverseScanner.position = bidiReverseScanner.position + 1;
                char lastChar = bidiReverseScanner.lastChar;
                if (lastChar < '\u0700') {
                    directionality = BidiReverseScanner.characterMap[lastChar];
                } else {
                    directionality = Character.getDirectionality(lastChar);
                }
            }
            // The codes are java.lang.Character's: 0 is L, 1 is R, 2 is AL, 9 is BN, 14/15 are
            // LRE/LRO, 16/17 are RLE/RLO and 18 is PDF. A strong character outside every embedding
            // decides at once: L gives -1, and R or AL gives 1.
            if (directionality != 0) {
                if (directionality != 1 && directionality != 2) {
                    if (directionality == 9) {
                        continue;
                    }
                    // Each opener records its direction, so a first strong character inside it can
                    // be answered without walking back. PDF clears the record because the
                    // enclosing opener is then unknown.
                    switch (directionality) {
                        case 14:
                        case 15:
                            embeddingLevel++;
                            embeddingDirection = -1;
                            continue;
                        case 16:
                        case 17:
                            embeddingLevel++;
                            embeddingDirection = 1;
                            continue;
                        case 18:
                            embeddingLevel--;
                            embeddingDirection = 0;
                            continue;
                        default:
                            break;
                    }
                } else if (embeddingLevel == 0) {
                    return 1;
                }
            } else if (embeddingLevel == 0) {
                return -1;
            }
            // A neutral at level 0 leaves this at 0 and scanning goes on; any character inside an
            // embedding ends the loop.
            firstNonEmptyLevel = embeddingLevel;
        }
        // Example: for RLE followed by a Latin letter, the letter is met at level 1 with
        // embeddingDirection 1, so the result is 1. Empty or all-neutral text leaves
        // firstNonEmptyLevel at 0 and gives 0.
        if (firstNonEmptyLevel != 0) {
            if (embeddingDirection != 0) {
                return embeddingDirection;
            }
            // Walk back to find the embedding that opened the first strong character's level.
            while (bidiReverseScanner.position > 0) {
                // Going back, a PDF raises embeddingLevel and an opener at another level lowers
                // it, so the opener whose level equals firstNonEmptyLevel decides.
                switch (bidiReverseScanner.previousDirectionality()) {
                    case 14:
                    case 15:
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return 1;
                        }
                        break;
                    case 18:
                        embeddingLevel++;
                        continue;
                    default:
                        continue;
                }
                embeddingLevel--;
            }
        }
        return 0;
    }

    // Returns 1 for RTL, -1 for LTR and 0 when the direction at the end of the text is unknown.
    public static int getExitDirection(CharSequence charSequence) {
        BidiReverseScanner bidiReverseScanner = new BidiReverseScanner(charSequence);
        bidiReverseScanner.position = bidiReverseScanner.length;
        int embeddingLevel = 0;
        scan:
        while (true) {
            // Each restart of the labelled loop copies embeddingLevel here. The first non-ignored
            // character met at a nonzero level triggers a restart and so records its level.
            int lastNonEmptyLevel = embeddingLevel;
            while (bidiReverseScanner.position > 0) {
                byte previousDirectionality = bidiReverseScanner.previousDirectionality();
                if (previousDirectionality != 0) {
                    if (previousDirectionality != 1 && previousDirectionality != 2) {
                        if (previousDirectionality != 9) {
                            switch (previousDirectionality) {
                                case 14:
                                case 15:
                                    if (lastNonEmptyLevel != embeddingLevel) {
                                        break;
                                    }
                                    return -1;
                                case 16:
                                case 17:
                                    if (lastNonEmptyLevel == embeddingLevel) {
                                        return 1;
                                    }
                                    break;
                                // Scanning backward, a PDF means an embedding is entered. An
                                // opener at lastNonEmptyLevel decides the direction, and any other
                                // opener lowers the level.
                                case 18:
                                    embeddingLevel++;
                                    continue;
                                default:
                                    if (lastNonEmptyLevel == 0) {
                                        continue scan;
                                    }
                                    continue;
                            }
                            embeddingLevel--;
                        }
                        continue;
                    }
                    // Example: for Latin text, then RLE, a Hebrew letter and PDF, the PDF raises
                    // the level to 1. The letter restarts the scan with lastNonEmptyLevel 1, and
                    // the RLE then returns 1.
                    if (embeddingLevel != 0) {
                        if (lastNonEmptyLevel == 0) {
                            continue scan;
                        }
                        continue;
                    }
                    return 1;
                }
                if (embeddingLevel == 0) {
                    return -1;
                }
                if (lastNonEmptyLevel == 0) {
                    continue scan;
                }
            }
            return 0;
        }
    }

    public final SpannableStringBuilder unicodeWrap(CharSequence str) {
        TextDirectionHeuristic textDirectionHeuristic = DefaultOptions2.DEFAULT;
        if (str == null) {
            return null;
        }
        // The overall direction from DEFAULT picks whether the RTL or the LTR heuristic is used
        // for the entry and exit tests.
        boolean isRtl = textDirectionHeuristic.isRtl(str, str.length());
        SpannableStringBuilder builder = new SpannableStringBuilder();
        boolean entryRtl = (isRtl ? DefaultOptions2.RTL : DefaultOptions2.LTR).isRtl(str, str.length());
        String exitMark = "";
        String entryMark;
        // getEntryDirection runs only when the entryRtl test alone does not already settle which
        // mark to add.
        if (!rtlContext) {
            if (entryRtl || getEntryDirection(str) == 1) {
                entryMark = LRM;
            } else {
                entryMark = "";
            }
        } else if (!entryRtl || getEntryDirection(str) == -1) {
            entryMark = RLM;
        } else {
            entryMark = "";
        }
        builder.append(entryMark);
        // 8235 is RLE and 8234 is LRE, each closed by PDF (8236). Example: an RTL string in an LTR
        // formatter becomes mark, RLE, text, PDF, mark.
        if (isRtl != rtlContext) {
            builder.append((char) (isRtl ? 8235 : 8234));
            builder.append(str);
            builder.append((char) 8236);
        } else {
            builder.append(str);
        }
        boolean exitRtl = (isRtl ? DefaultOptions2.RTL : DefaultOptions2.LTR).isRtl(str, str.length());
        // The exit mark follows the entry rule, using getExitDirection for the end of the text.
        if (!rtlContext) {
            if (exitRtl || getExitDirection(str) == 1) {
                exitMark = LRM;
            }
        } else if (!exitRtl || getExitDirection(str) == -1) {
            exitMark = RLM;
        }
        builder.append(exitMark);
        return builder;
    }
}
