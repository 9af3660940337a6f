package bitstream;

public abstract class BitPacking {

  public static final int[] EMPTY_INTS = {};

  /**
   * Draws concentric square rings every two modules around (pos, pos), plus
   * orientation marks near three corners.
   */
  public static void drawFinderPattern(xf.b_2 bitMatrix, int pos, int size) {
    for (int i = 0; i < size; i += 2) {
      int start = pos - i;
      int end = pos + i;
      for (int j = start; j <= end; j++) {
        bitMatrix.c(j, start);
        bitMatrix.c(j, end);
        bitMatrix.c(start, j);
        bitMatrix.c(end, j);
      }
    }
    bitMatrix.c(pos - size, pos - size);
    bitMatrix.c(pos - size + 1, pos - size);
    bitMatrix.c(pos - size, pos - size + 1);

    bitMatrix.c(pos + size, pos - size);
    bitMatrix.c(pos + size, pos - size + 1);
    bitMatrix.c(pos + size, pos + size - 1);
  }

  /**
   * Splits the bits into words, appends Reed-Solomon check words and pads
   * the result to the given total bit count.
   */
  public static xf.a_2 packWords(xf.a_2 bits, int totalBits, int eccWords) {
    int dataWords = bits.c / eccWords;
    yf.a_2 gf;
    switch (eccWords) {
      case 4: gf = yf.a_2.j; break;
      case 6: gf = yf.a_2.i; break;
      case 8: gf = yf.a_2.l; break;
      case 10: gf = yf.a_2.h; break;
      case 12: gf = yf.a_2.g; break;
      default: throw new IllegalArgumentException("Unsupported word size " + eccWords);
    }
    yf.c_2 rsEncoder = new yf.c_2(gf);
    int totalWords = totalBits / eccWords;
    int[] data = new int[totalWords];
    // Pack the data into the beginning of the data words
    for (int i = 0; i < bits.c / eccWords; i++) {
      int word = 0;
      for (int b = 0; b < eccWords; b++) {
        word |= bits.e(i * eccWords + b) ? (1 << (eccWords - b - 1)) : 0;
      }
      data[i] = word;
    }
    rsEncoder.a(totalWords - dataWords, data);
    xf.a_2 result = new xf.a_2();
    result.c(0, totalBits % eccWords);
    for (int i = 0; i < totalWords; i++) {
      result.c(data[i], eccWords);
    }
    return result;
  }

  /**
   * Insert stuff bits so that no data word is all zeros or all ones. When the
   * leading bits of a word are all equal, its last bit is set to the
   * complementary value and the skipped bit starts the next word.
   */
  public static xf.a_2 insertStuffBits(xf.a_2 bits, int wordSize) {
    xf.a_2 out = new xf.a_2();

    int n = bits.c;
    int mask = (1 << wordSize) - 2;
    for (int i = 0; i < n; i += wordSize) {
      int word = 0;
      for (int j = 0; j < wordSize; j++) {
        if (i + j >= n || bits.e(i + j)) {
          word |= 1 << (wordSize - 1 - j);
        }
      }
      if ((word & mask) == mask) {
        out.c(word & mask, wordSize);
        i--;
      } else if ((word & mask) == 0) {
        out.c(word | 1, wordSize);
        i--;
      } else {
        out.c(word, wordSize);
      }
    }

    return out;
  }
}
