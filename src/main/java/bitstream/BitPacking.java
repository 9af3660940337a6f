package bitstream;

import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

public abstract class BitPacking {

  public static final int[] EMPTY_INTS = {};

  /**
   * Draws concentric square rings every two modules around (pos, pos), plus
   * orientation marks near three corners.
   */
  public static void drawFinderPattern(BitMatrix bitMatrix, int pos, int size) {
    for (int i = 0; i < size; i += 2) {
      int start = pos - i;
      int end = pos + i;
      for (int j = start; j <= end; j++) {
        bitMatrix.set(j, start);
        bitMatrix.set(j, end);
        bitMatrix.set(start, j);
        bitMatrix.set(end, j);
      }
    }
    bitMatrix.set(pos - size, pos - size);
    bitMatrix.set(pos - size + 1, pos - size);
    bitMatrix.set(pos - size, pos - size + 1);

    bitMatrix.set(pos + size, pos - size);
    bitMatrix.set(pos + size, pos - size + 1);
    bitMatrix.set(pos + size, pos + size - 1);
  }

  /**
   * Splits the bits into words, appends Reed-Solomon check words and pads
   * the result to the given total bit count.
   */
  public static BitArray packWords(BitArray bits, int totalBits, int eccWords) {
    int dataWords = bits.getSize() / eccWords;
    GenericGF gf;
    switch (eccWords) {
      case 4: gf = GenericGF.AZTEC_PARAM; break;
      case 6: gf = GenericGF.AZTEC_DATA_6; break;
      case 8: gf = GenericGF.AZTEC_DATA_8; break;
      case 10: gf = GenericGF.AZTEC_DATA_10; break;
      case 12: gf = GenericGF.AZTEC_DATA_12; break;
      default: throw new IllegalArgumentException("Unsupported word size " + eccWords);
    }
    ReedSolomonEncoder rsEncoder = new ReedSolomonEncoder(gf);
    int totalWords = totalBits / eccWords;
    int[] data = new int[totalWords];
    // Pack the data into the beginning of the data words
    for (int i = 0; i < bits.getSize() / eccWords; i++) {
      int word = 0;
      for (int b = 0; b < eccWords; b++) {
        word |= bits.get(i * eccWords + b) ? (1 << (eccWords - b - 1)) : 0;
      }
      data[i] = word;
    }
    rsEncoder.encode(data, totalWords - dataWords);
    BitArray result = new BitArray();
    result.appendBits(0, totalBits % eccWords);
    for (int i = 0; i < totalWords; i++) {
      result.appendBits(data[i], eccWords);
    }
    return result;
  }

  /**
   * Insert stuff bits so that no data word is all zeros or all ones. When the
   * leading bits of a word are all equal, its last bit is set to the
   * complementary value and the skipped bit starts the next word.
   */
  public static BitArray insertStuffBits(BitArray bits, int wordSize) {
    BitArray out = new BitArray();

    int n = bits.getSize();
    int mask = (1 << wordSize) - 2;
    for (int i = 0; i < n; i += wordSize) {
      int word = 0;
      for (int j = 0; j < wordSize; j++) {
        if (i + j >= n || bits.get(i + j)) {
          word |= 1 << (wordSize - 1 - j);
        }
      }
      if ((word & mask) == mask) {
        out.appendBits(word & mask, wordSize);
        i--;
      } else if ((word & mask) == 0) {
        out.appendBits(word | 1, wordSize);
        i--;
      } else {
        out.appendBits(word, wordSize);
      }
    }

    return out;
  }
}
