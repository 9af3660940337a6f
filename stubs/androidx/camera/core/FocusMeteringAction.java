// Stand-in for CameraX's FocusMeteringAction (CameraX is not served; a camera is a device): a point, its modes and the auto-cancel time.
package androidx.camera.core;

import java.util.concurrent.TimeUnit;

public final class FocusMeteringAction {
    public static final int FLAG_AF = 1;
    public static final int FLAG_AE = 2;
    public static final int FLAG_AWB = 4;

    /**
     * One point only here; CameraX keeps separate AF, AE and AWB point lists.
     */
    private final MeteringPoint point;
    private final int flags;
    private final long autoCancelDurationMillis;

    FocusMeteringAction(Builder builder) {
        point = builder.point;
        flags = builder.flags;
        autoCancelDurationMillis = builder.autoCancelDurationMillis;
    }

    public MeteringPoint getPoint() {
        return point;
    }

    public int getFlags() {
        return flags;
    }

    public long getAutoCancelDurationInMillis() {
        return autoCancelDurationMillis;
    }

    public static class Builder {
        final MeteringPoint point;
        final int flags;
        long autoCancelDurationMillis = 5000;

        public Builder(MeteringPoint point, int flags) {
            this.point = point;
            this.flags = flags;
        }

        /**
         * Accepts any duration here; CameraX rejects one below 1.
         */
        public Builder setAutoCancelDuration(long duration, TimeUnit unit) {
            autoCancelDurationMillis = unit.toMillis(duration);
            return this;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(this);
        }
    }
}
