// Stand-in for ML Kit's Text result (the served AAR's native code loads only on Android devices): blocks of lines with their boxes.
package com.google.mlkit.vision.text;

import android.graphics.Point;
import android.graphics.Rect;
import java.util.Collections;
import java.util.List;

public class Text {
    private final String text;
    private final List<TextBlock> textBlocks;

    public Text(String text, List<TextBlock> textBlocks) {
        this.text = text;
        this.textBlocks = textBlocks;
    }

    public String getText() {
        return text;
    }

    public List<TextBlock> getTextBlocks() {
        return Collections.unmodifiableList(textBlocks);
    }

    /**
     * Corners of the upright box, so never tilted as ML Kit's can be.
     */
    static Point[] cornersOf(Rect box) {
        return new Point[] {
            new Point(box.left, box.top), new Point(box.right, box.top),
            new Point(box.right, box.bottom), new Point(box.left, box.bottom)
        };
    }

    public static class TextBlock {
        private final String text;
        private final Rect boundingBox;
        private final List<Line> lines;

        public TextBlock(String text, Rect boundingBox, List<Line> lines) {
            this.text = text;
            this.boundingBox = boundingBox;
            this.lines = lines;
        }

        public String getText() {
            return text;
        }

        public Rect getBoundingBox() {
            return boundingBox;
        }

        public Point[] getCornerPoints() {
            return cornersOf(boundingBox);
        }

        public synchronized List<Line> getLines() {
            return lines;
        }
    }

    /**
     * Only text and box here; ML Kit lines also give elements, confidence, angle and language.
     */
    public static class Line {
        private final String text;
        private final Rect boundingBox;

        public Line(String text, Rect boundingBox) {
            this.text = text;
            this.boundingBox = boundingBox;
        }

        public String getText() {
            return text;
        }

        public Rect getBoundingBox() {
            return boundingBox;
        }

        public Point[] getCornerPoints() {
            return cornersOf(boundingBox);
        }
    }
}
