package app.ui;

import androidx.lifecycle.n0_2;

/**
 * One static instance for the whole process, so every reader shares it.
 */
public abstract class Observables {
    public static final n0_2 liveData = new n0_2();
}
