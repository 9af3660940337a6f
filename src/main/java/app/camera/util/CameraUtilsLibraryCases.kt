// The library members of app.camera.util.CameraUtils, moved here intact and left out of the build
// (build-excludes.txt): CameraX's capture-request builder (applyOptions, createCaptureRequest),
// OkHttp's host canonicalising (parseIpv6Address, canonicalizeHost; its internal hex parser),
// Material's TintTypedArray colour lookup, a Bundle read of an unidentified Parcelable, emoji2's
// font metadata reader (its flatbuffer Table fields), kotlinx.serialization's serializer lookup and
// kotlinx-coroutines' undispatched start (its internal job states). CameraX, emoji2's flatbuffers
// and kotlinx.serialization aren't served, and the rest are those libraries' non-public members;
// nothing in the tree calls these.
package app.camera.util

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.Surface
import android.view.View
import android.view.Window
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.f_2
import a1.m_2
import com.bumptech.glide.g_2
import cameraconfig.CaptureConfig
import cameraconfig.CaptureRanges
import cameraconfig.DeferrableSurface
import cameraconfig.MutableConfig
import camerainterop.OptionFactory
import cameralog.Logger
import cameraoptions.ConfigMerger
import camerareprocess.NativeAdListener
import gl.f2_2
import gl.s_2
import ll.a0_2
import o1.h_2
import parcel.ParcelableData
import java.io.IOException
import java.net.IDN
import java.net.InetAddress
import java.nio.Buffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Collections
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.hypot
import kotlin.reflect.KType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import z1.m1_2

/**
 * Holds stateless helpers that share no fields. Of these, only createCaptureRequest calls
 * applyOptions, and canonicalizeHost calls parseIpv6Address and containsInvalidHostnameAsciiCodes;
 * the rest are called on their own.
 */
object CameraUtilsLibraryCases {

  /**
   * A key the builder rejects is logged and skipped, so one unsupported option does not stop the
   * rest from being applied.
   */
  fun applyOptions(builder: CaptureRequest.Builder, config: MutableConfig) {
    val configSnapshot = ConfigMerger.from(config).build()
    // Assumes all supported config keys are type of CaptureRequest.Key.
    for (option in configSnapshot.listOptions()) {
      // Only the type argument is unchecked. A token that is not a CaptureRequest.Key at all
      // throws ClassCastException, which the catch below does not handle, so it ends the loop and
      // the call.
      @Suppress("UNCHECKED_CAST")
      val key = option.token as CaptureRequest.Key<Any>
      try {
        builder.set(key, configSnapshot.retrieveOption(option))
      } catch (e: IllegalArgumentException) {
        Logger.warn(
          "Camera2CaptureRequestBuilder",
          "CaptureRequest.Key is not supported: $key",
        )
      }
    }
  }

  @Throws(CameraAccessException::class)
  fun createCaptureRequest(
    captureConfig: CaptureConfig,
    cameraDevice: CameraDevice?,
    configuredSurfaceMap: Map<DeferrableSurface, Surface>,
  ): CaptureRequest? {
    // With no device there is no request; callers must handle null.
    if (cameraDevice == null) {
      return null
    }

    val surfaceList = Collections.unmodifiableList(captureConfig.surfaces)
    val configuredSurfaceList = arrayListOf<Surface>()
    // Every surface in the config must be configured, or requireNotNull throws. A config with no
    // surfaces yields null below instead.
    for (deferrableSurface in surfaceList) {
      // For example, a config with surfaces A and B whose map holds only A throws
      // IllegalArgumentException at B, and no request is built.
      val surface = configuredSurfaceMap[deferrableSurface]
      requireNotNull(surface) { "DeferrableSurface not in configuredSurfaceMap" }
      configuredSurfaceList.add(surface)
    }
    if (configuredSurfaceList.isEmpty()) {
      return null
    }

    val captureTemplate = captureConfig.templateType
    val inputConfiguration = captureConfig.cameraCaptureResult
    // A reprocess request is built only for the zero-shutter-lag template with a
    // TotalCaptureResult input. Every other case starts from the template.
    val builder =
      if (
        captureTemplate == CameraDevice.TEMPLATE_ZERO_SHUTTER_LAG &&
          inputConfiguration != null &&
          inputConfiguration.getCaptureResult() is TotalCaptureResult
      ) {
        Logger.debug("Camera2CaptureRequestBuilder", "createReprocessCaptureRequest")

        // Build a reprocess request from the input's capture result.
        NativeAdListener.createReprocessRequest(
          cameraDevice,
          inputConfiguration.getCaptureResult() as TotalCaptureResult,
        )
      } else {
        Logger.debug("Camera2CaptureRequestBuilder", "createCaptureRequest")

        cameraDevice.createCaptureRequest(captureTemplate)
      }

    // applyOptions runs before the fixed keys below. This lets the frame-rate step defer to an
    // explicit option, while rotation and quality overwrite whatever applyOptions set.
    val implementationOptions = captureConfig.implementationOptions
    applyOptions(builder, implementationOptions as MutableConfig)

    // The key is wrapped as a config option so that the snapshot can be asked whether that key was
    // set.
    ConfigMerger.from(implementationOptions).build().let { configSnapshot ->
      // Apply the expected frame rate range only if there is no related option assigned
      // and the range is not the unspecified default.
      val anyTargetFpsRangeOption =
        OptionFactory.createOption(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE)

      // An explicit AE target FPS option set by applyOptions wins. An UNSPECIFIED range leaves the
      // template's value in place.
      if (
        !configSnapshot.containsOption(anyTargetFpsRangeOption) &&
        captureConfig.expectedFrameRateRange != CaptureRanges.UNSPECIFIED
      ) {
        builder.set(
          CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
          captureConfig.expectedFrameRateRange,
        )
      }
    }

    // These are set after applyOptions, so they replace any earlier JPEG_ORIENTATION or
    // JPEG_QUALITY value.
    if (implementationOptions.containsOption(CaptureConfig.OPTION_ROTATION)) {
      builder.set(
        CaptureRequest.JPEG_ORIENTATION,
        implementationOptions.retrieveOption(CaptureConfig.OPTION_ROTATION) as Int,
      )
    }
    if (implementationOptions.containsOption(CaptureConfig.OPTION_JPEG_QUALITY)) {
      // The key takes a Byte. toByte keeps only the low 8 bits, so quality values 1..100 convert
      // unchanged.
      builder.set(
        CaptureRequest.JPEG_QUALITY,
        (implementationOptions.retrieveOption(CaptureConfig.OPTION_JPEG_QUALITY) as Int).toByte(),
      )
    }

    // Targets are added in the order of the config's surfaces, and the tag bundle set on the
    // request comes back through CaptureRequest.getTag.
    for (surface in configuredSurfaceList) {
      builder.addTarget(surface)
    }
    builder.setTag(captureConfig.tagBundle)
    return builder.build()
  }

  // Parses an IPv6 address between `pos` and `limit`, which may end in an embedded IPv4 address.
  fun parseIpv6Address(input: String, pos: Int, limit: Int): InetAddress? {
    var pos = pos
    // output holds the 16 address bytes and outputIndex is the next byte to write, so each group
    // advances it by 2 and eight groups fill it.
    val output = ByteArray(16)
    var outputIndex = 0
    // compress is the output index of "::", or -1 if there is none. groupOffset is the input index
    // where the current group begins.
    var compress = -1
    var groupOffset = -1
    while (pos < limit) {
      // Checked before each delimiter, so any input left after all 16 bytes are written makes the
      // parse fail.
      if (outputIndex == output.size) {
        return null // Too many groups.
      }

      // Read a delimiter.
      if (pos + 2 <= limit && input.startsWith("::", pos)) {
        // Compression "::" delimiter.
        if (compress != -1) {
          return null // Multiple "::" delimiters.
        }
        // The two skipped bytes stay zero, so "::" always stands for at least one zero group;
        // compress marks where any further zero groups are inserted at the end.
        outputIndex += 2
        compress = outputIndex
        // Input ending in "::" has no group to read after it.
        if (pos + 2 == limit) break
        // The next group starts right after the two colons and is read without looking for a ':'
        // separator.
        groupOffset = pos + 2
      } else {
        // No separator comes before the first group. After that, one is required.
        if (outputIndex != 0) {
          // Group separator ":" delimiter.
          if (input.startsWith(":", pos)) {
            pos++
          } else if (input.startsWith(".", pos)) {
            // Rewind to the start of the previous group and read it as an IPv4 address.
            val ipv4Start = outputIndex - 2
            var ipv4PartStartPos = ipv4Start
            var octetStart = groupOffset
            while (octetStart < limit) {
              // Reaching byte 16 before the next octet stops a write past the array, for example
              // when a fifth octet follows an IPv4 part that began at byte 12.
              if (ipv4PartStartPos == 16) {
                // Too many octets.
                return null
              }
              if (ipv4PartStartPos != ipv4Start) {
                if (input[octetStart] != '.') {
                  // Octets must be separated by dots.
                  return null
                }
                octetStart++
              }
              var octet = 0
              var octetEnd = octetStart
              while (octetEnd < limit) {
                val c = input[octetEnd]
                if (c < '0' || c > '9') break
                // A digit after a leading 0, as in "01", is rejected.
                if (octet == 0 && octetStart != octetEnd) {
                  // Leading zero.
                  return null
                }
                octet = octet * 10 + (c - '0')
                // Checked after every digit, so 256 fails at the 6, and octet never exceeds 2559
                // before the check.
                if (octet > 255) {
                  // Octet out of range.
                  return null
                }
                octetEnd++
              }
              val octetInputLength = octetEnd - octetStart
              // A dot with no digits after it, as in 1..2.3.4, or a trailing dot ends here.
              if (octetInputLength == 0) {
                // Empty octet.
                return null
              }
              output[ipv4PartStartPos] = octet.toByte()
              ipv4PartStartPos++
              octetStart = octetEnd
            }
            // Exactly four octets must be written from outputIndex - 2. The inner loop runs to
            // limit, so an embedded IPv4 part can only end the address.
            if (ipv4PartStartPos == outputIndex + 2) {
              // Two bytes were rewound and four were written.
              outputIndex += 2
              // The IPv4 part consumed the rest of the input, so no group follows.
              break
            } else {
              // Wrong number of octets.
              return null
            }
          } else {
            return null
          }
        }
        // groupOffset marks where the group's digits start, after any ':' just skipped. The dot
        // case never gets here, because it always ends in a break or a return.
        groupOffset = pos
      }

      // Read a group, one to four hex digits.
      pos = groupOffset
      var group = 0
      while (pos < limit) {
        // A -1 from am.b_2.q ends the group, and the character at pos is left for the next
        // delimiter check.
        val digit = am.b_2.q(input[pos])
        if (digit == -1) break
        // A longer group can overflow 16 bits here, but any group over four digits is rejected
        // below.
        group = (group shl 4) + digit
        pos++
      }
      // groupLength counts the digits read. A valid group is then stored high byte first, so
      // digits db8 become bytes 0x0d and 0xb8.
      val groupLength = pos - groupOffset
      if (groupLength == 0 || groupLength > 4) {
        return null // Group is the wrong size.
      }

      // We've successfully read a group. Assign its value to our byte array.
      output[outputIndex++] = (group ushr 8 and 0xff).toByte()
      output[outputIndex++] = (group and 0xff).toByte()
    }

    // All done. If compression happened, we need to move bytes to the right place in the output.
    if (outputIndex != output.size) {
      if (compress == -1) {
        return null // Address didn't have compression or enough groups.
      }
      // For example, ::1 leaves outputIndex 4 and compress 2. Bytes 2 and 3 move to 14 and 15, and
      // bytes 2 to 13 are zeroed, giving fifteen zero bytes and a final 1.
      output.copyInto(
        destination = output,
        destinationOffset = output.size - (outputIndex - compress),
        startIndex = compress,
        endIndex = compress + (outputIndex - compress),
      )
      output.fill(0, compress, compress + (output.size - outputIndex))
    }

    // getByAddress returns an Inet4Address for an IPv4-mapped address, which is why
    // canonicalizeHost also handles a 4-byte result.
    return InetAddress.getByAddress(output)
  }

  /**
   * Returns the canonical form of an IPv6 literal, with or without brackets, or the lowercase
   * ASCII form of a host name. Null means the input could not be parsed or holds a forbidden
   * character.
   */
  fun canonicalizeHost(input: String): String? {
    // A colon means the host is an IPv6 literal.
    if (input.contains(":")) {
      // Strip the brackets around the literal, if present.
      val inetAddressBytes =
        if (input.startsWith("[") && input.endsWith("]")) {
          parseIpv6Address(input, 1, input.length - 1)
        } else {
          parseIpv6Address(input, 0, input.length)
        }
          ?: return null

      val address = inetAddressBytes.address
      if (address.size == 16) {
        // Find the longest run of at least two zero groups, to be written as "::".
        var longestRunOffset = -1
        var longestRunLength = 0

        var i = 0
        while (i < address.size) {
          val currentRunOffset = i
          // Testing i < 16 first keeps address[i + 1] in range.
          while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
            i += 2
          }

          val currentRunLength = i - currentRunOffset
          // A run of 4 or more bytes means at least two zero groups, so a lone zero group prints
          // as "0". Strict > lets the first of equal runs win. For example, 2001:db8:0:0:1:0:0:1
          // becomes 2001:db8::1:0:0:1.
          if (currentRunLength > longestRunLength && currentRunLength >= 4) {
            longestRunOffset = currentRunOffset
            longestRunLength = currentRunLength
          }
          // Steps past the nonzero group that ended the run.
          i = i + 2
        }

        // Emit each 2-byte group in select cases based on what we found above.
        val result = pm.j_2()
        i = 0
        while (i < address.size) {
          when (i) {
            // When no run qualified, longestRunOffset is -1 and this branch never matches.
            longestRunOffset -> {
              result.t(':'.code)
              i += longestRunLength
              // A run reaching the end needs a second colon, as in "1::". A leading run gets its
              // second colon from the next group, as in "::1".
              if (i == 16) {
                result.t(':'.code)
              }
            }
            else -> {
              if (i > 0) {
                result.t(':'.code)
              }
              // Each byte is masked with 0xff before joining, so a byte such as 0xb8 adds 184
              // instead of a negative value, and 0x0d with 0xb8 gives 0x0db8.
              val group = ((address[i].toInt() and 0xff) shl 8) or (address[i + 1].toInt() and 0xff)
              result.v(group.toLong())
              i += 2
            }
          }
        }
        return result.readUtf8()
      } else if (address.size == 4) {
        return inetAddressBytes.hostAddress
      } else {
        // getByAddress on 16 bytes yields an address of 16 or 4 bytes, so this branch covers any
        // other size.
        throw AssertionError("""Invalid IPv6 address: '$input'""")
      }
    }

    // Convert an internationalized host name to its lowercase ASCII form.
    val result: String =
      try {
        // Locale.US keeps the lowercasing independent of the default locale. toASCII throws
        // IllegalArgumentException for a label it cannot convert.
        IDN.toASCII(input).lowercase(Locale.US)
      } catch (e: IllegalArgumentException) {
        return null
      }

    // A host that converts to an empty string is rejected.
    if (result.isEmpty()) return null

    // Reject host names with characters that are not allowed in a host.
    if (containsInvalidHostnameAsciiCodes(result)) {
      return null
    }

    return result
  }

  /**
   * For example, a host with a space in it is rejected. A colon never reaches here from
   * canonicalizeHost, because any colon sends the input to the IPv6 branch.
   */
  private fun containsInvalidHostnameAsciiCodes(hostnameAscii: String): Boolean {
    for (i in 0 until hostnameAscii.length) {
      val c = hostnameAscii[i]
      if (c.code <= 0x1f || c.code >= 0x7f) {
        // Control characters and anything outside of printable ASCII.
        return true
      } else if (" #%/:?@[\\]".indexOf(c) != -1) {
        // Characters that are forbidden in a host.
        return true
      }
    }
    return false
  }

  /**
   * A resource id at index is resolved through h_2.getColorStateList first. No value, an id of 0
   * or a null result falls back to attributes.N(index).
   */
  fun loadColorStateListFromAttrs(
    context: Context,
    attributes: f_2,
    index: Int,
  ): ColorStateList? {
    val typedArray = attributes.d as TypedArray
    if (typedArray.hasValue(index)) {
      @ColorRes val colorId = typedArray.getResourceId(index, 0)
      if (colorId != 0) {
        h_2.getColorStateList(context, colorId)?.let { colorStateList ->
          return colorStateList
        }
      }
    }
    return attributes.N(index)
  }

  /**
   * From API 34 the typed v1.d_2.a read is used. On older releases the untyped getParcelable
   * result is kept only when it is a ParcelableData, so a null and a value of another type both
   * give null.
   */
  fun Bundle.getParcelableCompat(key: String): Any? {
    // Any value that is not a ParcelableData yields null on every release.
    return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      v1.d_2.a(
        this,
        key,
        ParcelableData::class.java,
      )
    } else {
      @Suppress("DEPRECATION")
      val value: Parcelable? = this.getParcelable(key)
      if (!ParcelableData::class.java.isInstance(value)) {
        null
      } else {
        value
      }
    }
  }

  @Throws(IOException::class)
  fun readFontMetadata(fontBuffer: MappedByteBuffer): q2.b_2 {
    // The duplicate has its own position and byte order, so the caller's buffer is not moved.
    val buffer = fontBuffer.duplicate()
    // The sfnt header and table directory are big-endian, so every read up to the metadata itself
    // uses this order.
    buffer.order(ByteOrder.BIG_ENDIAN)
    // Skip the sfnt version.
    (buffer as Buffer).position(buffer.position() + 4)
    // The count is read as unsigned 16 bits, and more than 100 tables is rejected.
    val numTables = buffer.getShort().toInt() and 0xffff
    // The limit caps the directory scan at 100 records of 16 bytes each.
    if (numTables > 100) {
      throw IOException("Cannot read metadata.")
    }
    // Skip searchRange, entrySelector and rangeShift.
    (buffer as Buffer).position(buffer.position() + 6)

    // Look for the 'meta' table in the table directory.
    val META_TABLE_NAME = 0x6D657461
    var metadataTableOffset: Long = -1
    // Each record is 16 bytes: tag, checksum, offset and length. The scan stops at the first
    // matching tag, and if none matches, metadataTableOffset stays -1.
    for (i in 0 until numTables) {
      val tag = buffer.getInt()
      // Skip the checksum.
      (buffer as Buffer).position(buffer.position() + 4)
      // Offsets are unsigned 32-bit values, masked into a Long.
      val offset = buffer.getInt().toLong() and 0xffff_ffffL
      // Skip the length.
      (buffer as Buffer).position(buffer.position() + 4)
      if (META_TABLE_NAME == tag) {
        metadataTableOffset = offset
        break
      }
    }

    // The jump adds offset minus position to the position, which lands on the table start. For
    // example, position 28 and offset 400 move by 372 to 400.
    if (metadataTableOffset != -1L) {
      // Jump to the 'meta' table and skip the rest of its header.
      (buffer as Buffer).position(buffer.position() + (metadataTableOffset - buffer.position()).toInt())
      (buffer as Buffer).position(buffer.position() + 12)
      // Each data map record is 12 bytes: tag, offset from the meta table's start, and length.
      val dataMapCount = buffer.getInt().toLong() and 0xffff_ffffL
      val EMJI_TAG = 0x456D6A69
      val EMJI_TAG_LOWERCASE = 0x656D6A69
      var i = 0
      while (i < dataMapCount) {
        val tag = buffer.getInt()
        val dataOffset = buffer.getInt().toLong() and 0xffff_ffffL
        // Skip the data length.
        buffer.getInt()
        // Only the first record with either tag is read. dataOffset is added to the table start
        // because it counts from there.
        if (EMJI_TAG == tag || EMJI_TAG_LOWERCASE == tag) {
          (buffer as Buffer).position((dataOffset + metadataTableOffset).toInt())
          val metadata = q2.b_2()
          // The data is little-endian, unlike the big-endian table directory.
          buffer.order(ByteOrder.LITTLE_ENDIAN)
          // The data starts with the offset of the root table.
          val tablePosition = buffer.position() + buffer.getInt(buffer.position())
          metadata.b = buffer
          metadata.a = tablePosition
          // The int at tablePosition is subtracted. For example, -8 at 1012 gives 1020.
          metadata.c = tablePosition - buffer.getInt(tablePosition)
          // metadata.d is the 16-bit value at metadata.c, read little-endian like the rest of the
          // data.
          metadata.d = metadata.b.getShort(metadata.c).toInt()
          return metadata
        }
        i++
      }
    }

    // Reached when there is no meta table or no matching tag.
    throw IOException("Cannot read metadata.")
  }

  /**
   * Returns null when neither the cached serializers nor the module give one. It returns null
   * earlier when failOnMissingTypeArgSerializer is false and the cached lookup for a type with
   * arguments fails.
   */
  fun serializerForType(
    module: yl.e_2,
    type: KType,
    failOnMissingTypeArgSerializer: Boolean,
  ): rl.b_2<*>? {
    val rootClass = vl.q1_2.f(type)
    val isNullable = type.isMarkedNullable
    val typeArguments =
      type.arguments.map {
        // A star projection throws IllegalArgumentException.
        requireNotNull(it.type) { "Star projections in type arguments are not allowed, but had $type" }
      }

    // Try the cached serializers first.
    val cachedSerializer =
      if (typeArguments.isEmpty()) {
        if (isNullable) rl.l.b.a(rootClass) else rl.l.a.a(rootClass)
      } else {
        val cachedResult =
          if (isNullable) rl.l.d.a(rootClass, typeArguments) else rl.l.c.a(rootClass, typeArguments)
        // When true, a failed cached lookup falls through to the module. When false, it returns
        // null at once.
        if (failOnMissingTypeArgSerializer) {
          cachedResult.getOrNull()
        } else {
          cachedResult.getOrElse { return null }
        }
      }
    if (cachedSerializer != null) {
      return cachedSerializer
    }

    // Fall back to the module's contextual serializers.
    val contextualSerializer =
      if (typeArguments.isEmpty()) {
        module.b(rootClass, emptyList())
      } else {
        // When hj.c_2.s gives null for the type arguments, the lookup ends with null. Otherwise
        // hj.c_2.k is tried before module.b.
        val serializers =
          hj.c_2.s(module, typeArguments, failOnMissingTypeArgSerializer) ?: return null
        hj.c_2.k(rootClass, typeArguments, serializers) ?: module.b(rootClass, serializers)
      }
    // For a nullable type, the serializer found is wrapped.
    return contextualSerializer?.let { if (isNullable) z5.a_2.l(it) else it }
  }


  /**
   * Runs [block] on [receiver] without dispatching and completes [coroutine] with its result.
   *
   * @return the final value, or [COROUTINE_SUSPENDED] if the block suspended or the coroutine is
   *   still waiting for its children
   */
  fun runSuspendAndResume(
    coroutine: a0_2,
    receiver: a0_2,
    block: suspend a0_2.() -> Any?,
  ): Any? {
    val outcome: Any? =
      try {
        // The suspend block is invoked directly in its Function2 form with coroutine as
        // continuation, so nothing is dispatched.
        @Suppress("UNCHECKED_CAST")
        (block as Function2<a0_2, Continuation<Any?>, Any?>).invoke(receiver, coroutine)
      } catch (e: Throwable) {
        // A thrown exception becomes the outcome, so the coroutine is completed with it instead of
        // it escaping here.
        s_2(e)
      }
    // For a suspended block, Q is not called and the coroutine is not completed here.
    if (outcome === COROUTINE_SUSPENDED) {
      return COROUTINE_SUSPENDED
    }
    // Q takes the outcome, including a wrapped exception. A state of f2_2.b is reported as
    // COROUTINE_SUSPENDED, which the doc above ties to children still running.
    val state = coroutine.Q(outcome)
    if (state === f2_2.b) {
      return COROUTINE_SUSPENDED
    }
    if (state is s_2) {
      // A failed final state is rethrown to the caller.
      throw state.a
    }
    // Any other state goes through f2_2.a before it is returned as the final value.
    return f2_2.a(state)
  }
}
