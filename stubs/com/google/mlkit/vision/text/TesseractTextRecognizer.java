// Stand-in for ML Kit's on-device text recognizer (the served AAR's native code loads only on Android devices): Debian's Tesseract through tess4j.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;
import android.graphics.Rect;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import net.sourceforge.tess4j.ITessAPI.TessPageIteratorLevel;
import net.sourceforge.tess4j.Tesseract;
import net.sourceforge.tess4j.Word;

class TesseractTextRecognizer implements TextRecognizer {
    /** Debian's tessdata folders, newest first. */
    private static final String[] TESSDATA_DIRS = {
        "/usr/share/tesseract-ocr/5/tessdata", "/usr/share/tesseract-ocr/4.00/tessdata"
    };
    /** Debian's multiarch library folders, where libtesseract.so lives on x86 and Arm. */
    private static final String[] LIB_DIRS = {
        "/usr/lib/x86_64-linux-gnu", "/usr/lib/aarch64-linux-gnu", "/usr/lib/arm-linux-gnueabihf",
        "/usr/lib/i386-linux-gnu", "/usr/lib"
    };

    static {
        // JNA reads this when tess4j first loads libtesseract; tess4j appends its own folder to it.
        StringBuilder path = new StringBuilder();
        String current = System.getProperty("jna.library.path");
        if (current != null && !current.isEmpty()) {
            path.append(current);
        }
        for (String dir : LIB_DIRS) {
            if (new File(dir).isDirectory()) {
                if (path.length() > 0) {
                    path.append(File.pathSeparator);
                }
                path.append(dir);
            }
        }
        System.setProperty("jna.library.path", path.toString());
    }

    private final TextRecognizerOptionsInterface options;
    private final AtomicBoolean closed = new AtomicBoolean();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "TextRecognizer");
        thread.setDaemon(true);
        return thread;
    });

    TesseractTextRecognizer(TextRecognizerOptionsInterface options) {
        this.options = options;
    }

    @Override
    public synchronized Task<Text> process(InputImage image) {
        if (image == null) {
            throw new NullPointerException("InputImage can not be null");
        }
        if (closed.get()) {
            return Tasks.forException(new MlKitException("This detector is already closed!", MlKitException.UNAVAILABLE));
        }
        if (image.getWidth() < 32 || image.getHeight() < 32) {
            return Tasks.forException(new MlKitException(
                "InputImage width and height should be at least 32!", MlKitException.INVALID_ARGUMENT));
        }
        return Tasks.call(executor, () -> recognize(image.getBitmapInternal()));
    }

    @Override
    public void close() {
        closed.set(true);
        executor.shutdown();
    }

    private Text recognize(Bitmap bitmap) throws MlKitException {
        // Reads only the one Tesseract language the options name, eng for the Latin options, where
        // ML Kit's Latin model reads Latin-script text in many languages.
        String dataPath = findTessdata(options.getLanguageCode());
        if (dataPath == null) {
            throw new MlKitException("No tessdata for " + options.getLanguageCode(), MlKitException.UNAVAILABLE);
        }
        Tesseract tesseract = new Tesseract();
        tesseract.setDatapath(dataPath);
        tesseract.setLanguage(options.getLanguageCode());
        List<BufferedImage> pages = Collections.singletonList(toBufferedImage(bitmap));
        List<Word> blockWords = tesseract.getWords(pages, TessPageIteratorLevel.RIL_BLOCK);
        List<Word> lineWords = tesseract.getWords(pages, TessPageIteratorLevel.RIL_TEXTLINE);

        // Blocks are Tesseract's block boxes rather than ML Kit's: each line joins the first box
        // holding its centre, a line in none gets a block of its own, and boxes left with no line
        // are dropped.
        List<Rect> blockBoxes = new ArrayList<>();
        List<List<Text.Line>> blockLines = new ArrayList<>();
        for (Word block : blockWords) {
            blockBoxes.add(toRect(block.getBoundingBox()));
            blockLines.add(new ArrayList<>());
        }
        for (Word word : lineWords) {
            String lineText = word.getText().trim();
            if (lineText.isEmpty()) {
                continue;
            }
            Text.Line line = new Text.Line(lineText, toRect(word.getBoundingBox()));
            Rect box = line.getBoundingBox();
            int index = -1;
            for (int i = 0; i < blockBoxes.size() && index < 0; i++) {
                if (blockBoxes.get(i).contains(box.centerX(), box.centerY())) {
                    index = i;
                }
            }
            if (index < 0) {
                blockBoxes.add(new Rect(box));
                blockLines.add(new ArrayList<>());
                index = blockBoxes.size() - 1;
            }
            blockLines.get(index).add(line);
        }

        List<Text.TextBlock> blocks = new ArrayList<>();
        List<String> blockTexts = new ArrayList<>();
        for (int i = 0; i < blockBoxes.size(); i++) {
            List<Text.Line> lines = blockLines.get(i);
            if (lines.isEmpty()) {
                continue;
            }
            List<String> texts = new ArrayList<>();
            for (Text.Line line : lines) {
                texts.add(line.getText());
            }
            String blockText = String.join("\n", texts);
            blocks.add(new Text.TextBlock(blockText, blockBoxes.get(i), lines));
            blockTexts.add(blockText);
        }
        return new Text(String.join("\n", blockTexts), blocks);
    }

    private static String findTessdata(String language) {
        List<String> dirs = new ArrayList<>();
        String prefix = System.getenv("TESSDATA_PREFIX");
        if (prefix != null) {
            dirs.add(prefix);
        }
        Collections.addAll(dirs, TESSDATA_DIRS);
        for (String dir : dirs) {
            if (new File(dir, language + ".traineddata").isFile()) {
                return dir;
            }
        }
        return null;
    }

    private static Rect toRect(java.awt.Rectangle r) {
        return new Rect(r.x, r.y, r.x + r.width, r.y + r.height);
    }

    /** Copies the bitmap's pixels, laid over white where they are see-through. */
    private static BufferedImage toBufferedImage(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int alpha = p >>> 24;
            int r = ((p >> 16 & 0xff) * alpha + 255 * (255 - alpha)) / 255;
            int g = ((p >> 8 & 0xff) * alpha + 255 * (255 - alpha)) / 255;
            int b = ((p & 0xff) * alpha + 255 * (255 - alpha)) / 255;
            pixels[i] = r << 16 | g << 8 | b;
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        return image;
    }
}
