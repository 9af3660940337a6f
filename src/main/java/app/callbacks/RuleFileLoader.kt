/*
 * Reads a model weights file into named float tensors, renames them through the rule model's key
 * mapping, builds a rule model and then starts one download per task in `slaves`. Parsing and
 * renaming each yield null on any failure, and a null at either step means no model and no
 * downloads. Crash-shield checks guard the parser and model classes, and a class already marked as
 * crashing is skipped. `invoke` with kind 0 sends an analytics event that carries a new loader
 * with kind 1, whose `invoke` does nothing.
 */
package app.callbacks

import analytics.AnalyticsCollector
import analytics.AnalyticsEventTime
import app.file.FileListener
import instrument.CrashShieldHandler
import mediautil.ListenerEvent
import models.ModelFileFetcher
import models.ModelFileParser
import models.ModelTask
import models.RuleModel
import app.util2.Tensor
import org.json.JSONObject
import text.Strings
import trackselection.MultiListener
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays

class RuleFileLoader(@JvmField val slaves: List<*>, @JvmField val kind: Int) : ListenerEvent, FileListener {

    /**
     * The event time is not kept; the loader gets kind 1.
     */
    constructor(eventTime: AnalyticsEventTime, slaves: List<*>) : this(slaves, 1)

    override fun onFileReady(file: File) {
        // File layout: 4-byte little-endian header length, a JSON header of tensor shapes, then the float data.
        val weights: HashMap<String, Tensor>? = run parse@{
            if (!CrashShieldHandler.isObjectCrashing(ModelFileParser::class.java)) {
                try {
                    try {
                        val stream: InputStream = FileInputStream(file)
                        // The stream's available count is taken as the file's full length and the
                        // whole file is read into memory.
                        val available = stream.available()
                        val dataStream = DataInputStream(stream)
                        val bytes = ByteArray(available)
                        dataStream.readFully(bytes)
                        dataStream.close()
                        // Files under 4 bytes, or shorter than the header they declare, produce
                        // null.
                        if (available >= 4) {
                            val headerBuffer = ByteBuffer.wrap(bytes, 0, 4)
                            headerBuffer.order(ByteOrder.LITTLE_ENDIAN)
                            val headerLength = headerBuffer.getInt()
                            var offset = headerLength + 4
                            if (available >= offset) {
                                val header = JSONObject(String(bytes, 4, headerLength, Charsets.UTF_8))
                                // An empty JSON header has no names, so this throws; the exception
                                // is swallowed below and the result is null.
                                val names = header.names()!!
                                val length = names.length()
                                val keys = arrayOfNulls<String>(length)
                                for (i in 0 until length) {
                                    keys[i] = names.getString(i)
                                }
                                // Keys are sorted so tensors are read from the data area in
                                // alphabetical order of their names, not in header order.
                                if (length > 1) {
                                    Arrays.sort(keys)
                                }
                                val result = HashMap<String, Tensor>()
                                for (i in 0 until length) {
                                    val key = keys[i]
                                    if (key != null) {
                                        val shapeArray = header.getJSONArray(key)
                                        val rank = shapeArray.length()
                                        val shape = IntArray(rank)
                                        var size = 1
                                        for (j in 0 until rank) {
                                            shape[j] = shapeArray.getInt(j)
                                            // Element count is the product of the shape; for
                                            // example shape [2,3] gives 6 floats, or 24 bytes.
                                            size *= shape[j]
                                        }
                                        val byteCount = size * 4
                                        val end = offset + byteCount
                                        // If any tensor runs past the end of the file, the whole
                                        // parse yields null rather than a partial map.
                                        if (end > available) {
                                            return@parse null
                                        }
                                        val dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount)
                                        dataBuffer.order(ByteOrder.LITTLE_ENDIAN)
                                        val tensor = Tensor(shape)
                                        dataBuffer.asFloatBuffer().get(tensor.data, 0, size)
                                        result[key] = tensor
                                        // Tensors are packed back to back, so the next one starts
                                        // where this one ends.
                                        offset = end
                                    }
                                }
                                return@parse result
                            }
                        }
                    } catch (e: Exception) {
                    }
                } catch (e: Throwable) {
                    // Exceptions are swallowed by the inner catch; only other Throwables reach the
                    // crash shield.
                    CrashShieldHandler.handleThrowable(ModelFileParser::class.java, e)
                }
            }
            null
        }

        // Renames the weights through the model's key mapping.
        val renamed: HashMap<String, Tensor>? = run remap@{
            if (weights == null) {
                return@remap null
            }
            val result = HashMap<String, Tensor>()
            val mapping: Map<String, String?>? = if (!CrashShieldHandler.isObjectCrashing(RuleModel::class.java)) {
                try {
                    RuleModel.weightKeyMapping
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(RuleModel::class.java, e)
                    null
                }
            } else {
                null
            }
            if (mapping == null) {
                return@remap null
            }
            for ((name, tensor) in weights) {
                var key = name
                if (mapping.containsKey(name)) {
                    // A name that is mapped to null aborts the renaming, and the result is null.
                    key = mapping[name] ?: return@remap null
                }
                result[key] = tensor
            }
            result
        }

        var model: RuleModel? = null
        if (renamed != null) {
            try {
                // A failing model constructor leaves the model null, so no downloads start.
                model = RuleModel(renamed, null)
            } catch (e: Exception) {
            }
        }
        if (model != null) {
            for (item in slaves) {
                val task = item as ModelTask
                // The file name is built from the task's use case, an underscore, its version id
                // and a rule suffix.
                val fileName = Strings.concat(StringBuilder().append(task.useCase).append('_'), task.versionId, "_rule")
                // Each download callback gets the task and the shared model, with kind 8.
                val callback = MultiListener(8, task, model)
                val assetUri = task.assetUri
                ModelFileFetcher.download(assetUri, fileName, callback)
            }
        }
    }

    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val collector = obj as AnalyticsCollector
                val eventTime = collector.currentEventTime()
                // The event is sent with id 27 and carries a new loader with kind 1, which ignores
                // `invoke`.
                collector.sendEvent(eventTime, 27, RuleFileLoader(eventTime, slaves))
            }
            else -> {
                // Listeners take no action on this event.
            }
        }
    }
}
