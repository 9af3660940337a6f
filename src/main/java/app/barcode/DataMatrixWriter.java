/*
 * Encodes a non-empty string as a Data Matrix symbol and renders it into a BitMatrix. The mode
 * encoders write codewords into a shared EncodingState and switch among themselves through its
 * newEncoding field. The codewords are then padded to the data capacity of the SymbolSpec chosen
 * for that length. EccGenerator adds error correction codewords, interleaved when the symbol has
 * several blocks, and ModulePlacement lays the bits out diagonally over the data area. The data
 * regions are then framed with solid and alternating edge patterns in a ModuleMatrix, which is
 * scaled and centred into an output of at least 200 by 200.
 */
package app.barcode;

import app.barcodeapi.BarcodeWriter;
import app.barcodeapi.Dimension;
import app.barcodeapi.EncodeHint;

import app.bitmatrix.BitMatrix;

import app.datamatrix.DispatchFunction;
import app.datamatrix.EccGenerator;
import app.datamatrix.EncodingState;
import app.datamatrix.ModulePlacement;
import app.datamatrix.ShapeHint;
import app.datamatrix.SymbolSpec;
import app.datamatrix.TextModeEncoder;

import app.encoders.BasicModeEncoder;

import app.grid.ModuleMatrix;

import app.packedmodes.PackedModeEncoder;

import app.util.NetworkUtil;

import java.util.EnumMap;

public final class DataMatrixWriter implements BarcodeWriter {
   @Override
   public final BitMatrix encode(String contents, int format, EnumMap hints) {
      if (contents.isEmpty()) {
         throw new IllegalArgumentException("Found empty contents");
      }
      // Only format 6 is accepted; the format's name is looked up only to build the error message.
      if (format != 6) {
         throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got ".concat(NetworkUtil.formatName(format)));
      }
      ShapeHint shape = ShapeHint.FORCE_NONE;
      ShapeHint requestedShape = (ShapeHint) hints.get(EncodeHint.DATA_MATRIX_SHAPE);
      if (requestedShape != null) {
         shape = requestedShape;
      }

      Dimension minSize = (Dimension) hints.get(EncodeHint.MIN_SIZE);
      Dimension maxSize = null;
      if (minSize == null) {
         minSize = null;
      }

      Dimension requestedMaxSize = (Dimension) hints.get(EncodeHint.MAX_SIZE);
      if (requestedMaxSize != null) {
         maxSize = requestedMaxSize;
      }

      // The array index is the mode number: an encoder that wants another mode stores that index
      // in newEncoding, and encoding starts with index 0.
      DispatchFunction[] encoders = {new BasicModeEncoder(1), new BasicModeEncoder(2), new TextModeEncoder(0), new TextModeEncoder(1), new PackedModeEncoder(2), new PackedModeEncoder(1)};
      EncodingState context = new EncodingState(contents);
      context.shape = shape;
      context.minSize = minSize;
      context.maxSize = maxSize;
      if (contents.startsWith("") && contents.endsWith("")) {
         context.writeCodeword('\u00ec');
         context.skipAtEnd = 2;
         context.pos += 7;
      } else if (contents.startsWith("") && contents.endsWith("")) {
         context.writeCodeword('\u00ed');
         context.skipAtEnd = 2;
         context.pos += 7;
      }

      int state = 0;

      // Run the current mode encoder until the input is consumed, switching modes on request
      while (context.hasMoreCharacters()) {
         encoders[state].encode(context);
         int newMode = context.newEncoding;
         if (newMode >= 0) {
            // Resetting to -1 before switching keeps the same request from being applied again on
            // the next pass.
            context.newEncoding = -1;
            state = newMode;
         }
      }

      StringBuilder codewords = context.codewords;
      int length = codewords.length();
      // The symbol is chosen for the count the encoders produced, and its dataCapacity bounds all
      // the padding below.
      context.updateSymbolInfo(codewords.length());
      int capacity = context.symbolInfo.dataCapacity;
      // Codeword 254 is written only when room remains and the last mode is not 0, 4 or 5; length
      // was read before this write, so it is the count without that codeword.
      if (length < capacity && state != 0 && state != 5 && state != 4) {
         context.writeCodeword('\u00fe');
      }

      // The first pad codeword is a plain 129; only the ones after it are randomised.
      if (codewords.length() < capacity) {
         codewords.append('\u0081');
      }

      // Fill the remaining capacity with pseudo-random pad codewords
      while (codewords.length() < capacity) {
         // Each pad depends on its own 1-based position p: r = 149·p mod 253, and the pad is r +
         // 130, or r − 124 when that exceeds 254. For p = 6, r = 894 mod 253 = 135 and 135 + 130 =
         // 265, so the pad is 11; for p = 4, r = 90 and the pad is 220.
         int randomized = (codewords.length() + 1) * 149 % 253;
         int padding = randomized + 130;
         if (padding > 254) {
            padding = randomized - 124;
         }

         codewords.append((char) padding);
      }

      String encoded = codewords.toString();
      // The lookup is repeated with the padded length and the hinted shape and sizes; if it
      // selects a symbol of a different capacity, encoding stops here with an exception.
      SymbolSpec dim = SymbolSpec.lookup(encoded.length(), shape, minSize, maxSize);
      int[] coefficientSets = EccGenerator.coefficientSets;
      int encodedLength = encoded.length();
      int dataCapacity = dim.dataCapacity;
      if (encodedLength != dataCapacity) {
         throw new IllegalArgumentException("The number of codewords does not match the selected symbol");
      }

      int errorCodewords = dim.errorCodewords;
      // The builder is sized to data plus error codewords, which the multi-block branch relies on
      // when it extends the length to the capacity.
      StringBuilder sb = new StringBuilder(dataCapacity + errorCodewords);
      sb.append(encoded);
      int blockCount = dim.interleavedBlockCount();
      if (blockCount == 1) {
         // With one block the error codewords are computed over all the data and appended
         // directly.
         sb.append(EccGenerator.generate(errorCodewords, encoded));
      } else {
         // Extending the length to the capacity fills it with zero chars, which makes every
         // error-codeword slot addressable by setCharAt before the blocks write into it.
         sb.setLength(sb.capacity());
         int[] dataSizes = new int[blockCount];
         int[] ecBytesPerBlock = new int[blockCount];
         int[] dataShift = new int[blockCount];

         for (int i = 0; i < blockCount; ++i) {
            // Block sizes come from the symbol's 1-based block numbering, and every block gets the
            // same blockErrorCodewords count.
            dataSizes[i] = dim.blockDataLength(i + 1);
            ecBytesPerBlock[i] = dim.blockErrorCodewords;
            dataShift[i] = 0;
            if (i > 0) {
               dataShift[i] = dataShift[i - 1] + dataSizes[i];
            }
         }

         // Interleave the error correction codewords of each block after the data
         for (int i = 0; i < blockCount; ++i) {
            StringBuilder temp = new StringBuilder(dataSizes[i]);
            // Block i takes every blockCount-th data codeword starting at i, so with 2 blocks
            // block 0 gets codewords 0, 2, 4… and block 1 gets 1, 3, 5….
            for (int d = i; d < dataCapacity; d += blockCount) {
               temp.append(encoded.charAt(d));
            }

            String ecBytes = EccGenerator.generate(ecBytesPerBlock[i], temp.toString());
            int target = i;
            int source = 0;
            // Its error codewords use the same stride after the data: with 2 blocks of 3 error
            // codewords, block 0 fills offsets 0, 2, 4 past dataCapacity and block 1 fills 1, 3,
            // 5.
            while (target < ecBytesPerBlock[i] * blockCount) {
               sb.setCharAt(dataCapacity + target, ecBytes.charAt(source));
               target += blockCount;
               source++;
            }
         }
      }

      String fullCodewords = sb.toString();
      int regionWidth = dim.matrixWidth;
      int regionHeight = dim.matrixHeight;
      // Placement works on the data area alone, the regions joined without their edge patterns;
      // the frame is added when the symbol is assembled.
      ModulePlacement placement = new ModulePlacement(fullCodewords, dim.horizontalRegions() * regionWidth, dim.verticalRegions() * regionHeight);
      int col = 0;
      int pos = 0;
      // The diagonal walk starts at row 4, column 0; pos counts codewords already placed and
      // advances with each placement.
      int row = 4;
      int numColumns;
      int numRows;
      int rowBeforeLast;
      byte[] modules;
      // Diagonal codeword placement, including the four corner cases
      do {
         numColumns = placement.numColumns;
         numRows = placement.numRows;
         // Each corner case places one codeword, its eight bits numbered 1 to 8 in the calls, at
         // cells scattered along the area's edges, and fires only at one starting point of a
         // diagonal.
         if (row == numRows && col == 0) {
            int lastRow = numRows - 1;
            placement.placeModule(lastRow, 0, pos, 1);
            placement.placeModule(lastRow, 1, pos, 2);
            placement.placeModule(lastRow, 2, pos, 3);
            placement.placeModule(0, numColumns - 2, pos, 4);
            int lastColumn = numColumns - 1;
            placement.placeModule(0, lastColumn, pos, 5);
            placement.placeModule(1, lastColumn, pos, 6);
            placement.placeModule(2, lastColumn, pos, 7);
            placement.placeModule(3, lastColumn, pos, 8);
            pos++;
         }
         rowBeforeLast = numRows - 2;
         // This case and the next never both fire, because numColumns % 8 == 4 implies numColumns
         // % 4 == 0.
         if (row == rowBeforeLast && col == 0 && numColumns % 4 != 0) {
            placement.placeModule(numRows - 3, 0, pos, 1);
            placement.placeModule(rowBeforeLast, 0, pos, 2);
            placement.placeModule(numRows - 1, 0, pos, 3);
            placement.placeModule(0, numColumns - 4, pos, 4);
            placement.placeModule(0, numColumns - 3, pos, 5);
            placement.placeModule(0, numColumns - 2, pos, 6);
            int lastColumn = numColumns - 1;
            placement.placeModule(0, lastColumn, pos, 7);
            placement.placeModule(1, lastColumn, pos, 8);
            pos++;
         }
         if (row == rowBeforeLast && col == 0 && numColumns % 8 == 4) {
            placement.placeModule(numRows - 3, 0, pos, 1);
            placement.placeModule(rowBeforeLast, 0, pos, 2);
            placement.placeModule(numRows - 1, 0, pos, 3);
            placement.placeModule(0, numColumns - 2, pos, 4);
            int lastColumn = numColumns - 1;
            placement.placeModule(0, lastColumn, pos, 5);
            placement.placeModule(1, lastColumn, pos, 6);
            placement.placeModule(2, lastColumn, pos, 7);
            placement.placeModule(3, lastColumn, pos, 8);
            pos++;
         }
         // This corner is reached only after the walk has passed the bottom, at row numRows + 4,
         // and only when the width is a multiple of 8.
         if (row == numRows + 4 && col == 2 && numColumns % 8 == 0) {
            int nextPos = pos + 1;
            int lastRow = numRows - 1;
            placement.placeModule(lastRow, 0, pos, 1);
            int lastColumn = numColumns - 1;
            placement.placeModule(lastRow, lastColumn, pos, 2);
            int thirdLastColumn = numColumns - 3;
            placement.placeModule(0, thirdLastColumn, pos, 3);
            int secondLastColumn = numColumns - 2;
            placement.placeModule(0, secondLastColumn, pos, 4);
            placement.placeModule(0, lastColumn, pos, 5);
            placement.placeModule(1, thirdLastColumn, pos, 6);
            placement.placeModule(1, secondLastColumn, pos, 7);
            placement.placeModule(1, lastColumn, pos, 8);
            pos = nextPos;
         }

         // Sweep up and to the right
         while (true) {
            modules = placement.modules;
            // A negative module marks a cell no codeword has claimed yet, so cells taken by a
            // corner case or an earlier codeword are skipped without advancing pos.
            if (row < numRows && col >= 0 && modules[row * numColumns + col] < 0) {
               placement.placeCodeword(row, col, pos);
               pos++;
            }
            int nextRow = row - 2;
            int nextCol = col + 2;
            // The loop stops before stepping out of bounds, so row and col keep the last cell
            // visited.
            if (nextRow < 0 || nextCol >= numColumns) {
               break;
            }
            col = nextCol;
            row = nextRow;
         }

         // Sweep down and to the left
         int downRow = row - 1;
         // The down sweep starts at (row − 1, col + 5), which equals one more up step of (−2, +2)
         // followed by a shift of (+1, +3).
         int downCol = col + 5;
         while (true) {
            if (downRow >= 0 && downCol < numColumns && modules[downRow * numColumns + downCol] < 0) {
               placement.placeCodeword(downRow, downCol, pos);
               pos++;
            }
            int nextRow = downRow + 2;
            int nextCol = downCol - 2;
            if (nextRow >= numRows || nextCol < 0) {
               break;
            }
            downCol = nextCol;
            downRow = nextRow;
         }
         // Likewise the next up sweep starts at (downRow + 5, downCol − 1): one more down step of
         // (+2, −2), then a shift of (+3, +1).
         row = downRow + 5;
         col = downCol - 1;
      } while (row < numRows || col < numColumns);

      int lastColumn = numColumns - 1;
      int lastRow = numRows - 1;
      // Fill the unused bottom-right corner with a fixed pattern
      if (modules[lastRow * numColumns + lastColumn] < 0) {
         byte one = (byte) 1;
         modules[lastRow * numColumns + lastColumn] = one;
         modules[rowBeforeLast * numColumns + (numColumns - 2)] = one;
      }

      int dataWidth = dim.horizontalRegions() * regionWidth;
      int dataHeight = dim.verticalRegions() * regionHeight;
      // Each vertical region adds two rows, a patterned one above it and a solid one below it.
      ModuleMatrix matrix = new ModuleMatrix(dim.symbolWidth(), dim.verticalRegions() * regionHeight + (dim.verticalRegions() << 1));
      int matrixY = 0;
      // Copy the data regions into the symbol and draw the alignment patterns around them
      for (int y = 0; y < dataHeight; y++) {
         int regionRow = y % regionHeight;
         // At the top of each region a row alternates dark and light, dark on even x.
         if (regionRow == 0) {
            int topX = 0;
            for (int x = 0; x < dim.symbolWidth(); x++) {
               matrix.set(topX, matrixY, x % 2 == 0);
               topX++;
            }
            matrixY++;
         }
         int matrixX = 0;
         for (int x = 0; x < dataWidth; x++) {
            int regionColumn = x % regionWidth;
            // Each region's columns are preceded by a dark module and followed by one that is dark
            // on even data rows; with regions 10 wide and two across, a row is 1 + 10 + 1 + 1 + 10
            // + 1 = 24 modules.
            if (regionColumn == 0) {
               matrix.set(matrixX, matrixY, true);
               matrixX++;
            }
            matrix.set(matrixX, matrixY, modules[y * numColumns + x] == 1);
            int nextX = matrixX + 1;
            if (regionColumn == regionWidth - 1) {
               matrix.set(nextX, matrixY, y % 2 == 0);
               matrixX += 2;
            } else {
               matrixX = nextX;
            }
         }
         int nextY = matrixY + 1;
         // After a region's last row a fully dark row closes it, and matrixY skips past that row.
         if (regionRow == regionHeight - 1) {
            int bottomX = 0;
            for (int x = 0; x < dim.symbolWidth(); x++) {
               matrix.set(bottomX, nextY, true);
               bottomX++;
            }
            matrixY += 2;
         } else {
            matrixY = nextY;
         }
      }

      int inputWidth = matrix.width;
      int outputWidth = Math.max(200, inputWidth);
      int inputHeight = matrix.height;
      int outputHeight = Math.max(200, inputHeight);
      // multiple is the largest whole scale that fits both sides; a 24 by 24 symbol gets 200 / 24
      // = 8, covering 192 modules with (200 − 192) / 2 = 4 of padding on each side.
      int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
      int leftPadding = (outputWidth - inputWidth * multiple) / 2;
      int topPadding = (outputHeight - inputHeight * multiple) / 2;
      BitMatrix output;
      // Only a symbol fitting 200 in both directions is scaled and centred; otherwise the output
      // has the symbol's own size with no padding, and multiple is 1 because at least one output
      // side equals the symbol's side.
      if (200 >= inputHeight && 200 >= inputWidth) {
         output = new BitMatrix(200, 200);
      } else {
         output = new BitMatrix(inputWidth, inputHeight);
         leftPadding = 0;
         topPadding = 0;
      }
      int[] bits = output.bits;
      int bitCount = bits.length;
      // The output starts all light before any dark module is drawn.
      for (int k = 0; k < bitCount; k++) {
         bits[k] = 0;
      }
      int inputY = 0;
      while (inputY < inputHeight) {
         // topPadding serves as the output row cursor, moving down by multiple for each symbol
         // row.
         int outputX = leftPadding;
         int inputX = 0;
         while (inputX < inputWidth) {
            if (matrix.get(inputX, inputY) == 1) {
               // Each dark symbol module becomes a multiple by multiple square at the current
               // output position.
               output.setRegion(outputX, topPadding, multiple, multiple);
            }
            inputX++;
            outputX += multiple;
         }
         inputY++;
         topPadding += multiple;
      }
      return output;
   }
}
