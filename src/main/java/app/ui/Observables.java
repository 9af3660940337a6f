/*
 * Holds one process-wide MutableLiveData through which NetworkStatus values are shared.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.valvivia.translateapp.domain.models.NetworkStatus;

public abstract class Observables {
    public static final MutableLiveData<NetworkStatus> liveData = new MutableLiveData<>();
}
