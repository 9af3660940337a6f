package app.adapters

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.valvivia.translateapp.ui.text_translate.TranslatorActivity
import java.lang.reflect.Field
import java.util.ArrayDeque
import java.util.HashMap
import java.util.Optional
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CancellableContinuation
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

// One shared implementation; the behaviour of several members depends on kind. Kept here: the
// translator screen's refresh, the waiting latch of play-services-tasks' await, a Callable continuation, retrofit's await callback and Optional converter. The other
// members were libraries' and closed SDKs' code merged in by the optimiser (CameraX, Media3's
// Matroska reader, appcompat's menus, androidx.core's ContentInfoCompat, Vungle, Crashlytics'
// settings) and the conversation screens' speaker panel (updateItem, which names a ConversionScreen
// and ConversionPage panel the tree doesn't hold; the conversation screens speak through
// SpeechController themselves); they wait, left out, in DispatchAdapterLibraryCases.kt.
class DispatchAdapter(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) :
    Continuation<Any?, Any?>,
    OnSuccessListener<Any?>,
    OnFailureListener,
    OnCanceledListener,
    Callback<Any?>,
    Converter<ResponseBody, Optional<Any>> {

    constructor(field: Field) : this(field, 21) {
        field.setAccessible(true)
    }

    /**
     * Kind 11 holds an ArrayDeque and kind 16 a HashMap. Every other kind gets a latch of count 1,
     * so one countDown releases any waiter.
     */
    constructor(kind: Int) : this(
        when (kind) {
            11 -> ArrayDeque<Any?>()
            16 -> HashMap<Any?, Any?>()
            else -> CountDownLatch(1)
        },
        kind,
    )

    @Suppress("UNCHECKED_CAST")
    override fun convert(value: ResponseBody): Optional<Any> {
        // A null converter result becomes an empty Optional instead of a null return.
        return Optional.ofNullable((target as Converter<ResponseBody, Any?>).convert(value))
    }


    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // The continuation is resumed once on every path: with the body, or with a failure.
        val successful = response.isSuccessful
        val continuation = target as CancellableContinuation<Any?>
        if (successful) {
            val body = response.body()
            if (body == null) {
                // A successful response with no body fails with the service method's name. The
                // request must carry an Invocation tag, or the !! throws.
                val invocation = call.request().tag(Invocation::class.java)!!
                val method = invocation.method()
                val declaringClass = method.declaringClass
                val message = "Response from " + declaringClass.name + "." + method.name + " was null but response body type was declared as non-null"
                val exception = KotlinNullPointerException(message)
                continuation.resumeWith(Result.failure(exception))
            } else {
                continuation.resumeWith(Result.success(body))
            }
        } else {
            // Non-successful HTTP codes fail with HttpException, which carries the response.
            val exception = HttpException(response)
            continuation.resumeWith(Result.failure(exception))
        }
    }


    @Suppress("UNCHECKED_CAST")
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        (target as CancellableContinuation<Any?>).resumeWith(Result.failure(t))
    }

    fun refreshTranslation() {
        (target as TranslatorActivity).refreshTranslation()
    }

    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? {
        return (target as Callable<*>).call()
    }

    /**
     * The latch is also counted down on cancel and failure, so a waiter is released whatever the
     * outcome.
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            // Other kinds ignore success.
            9 -> {
                (target as CountDownLatch).countDown()
            }
        }
    }
}
