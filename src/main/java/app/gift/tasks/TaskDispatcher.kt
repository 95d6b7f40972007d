/*
 * Serves several roles, each picked by FLAG_EVENT, which every constructor fixes along with what
 * realOwner, seekListener and mSerializerId hold. As an ad listener it cancels work queued on a
 * gift fragment's handler, hides the loading view and shows toasts; on completion it sends a task
 * completion through the fragment's view model. With a stream metadata header it scans an
 * ExtractorInput for a two-byte marker, so a binary search seeker can bracket a target sample. It
 * also builds a status line or a JSON-style path in toString, does floor lookups in a SparseArray
 * with a moving cursor, and wraps input in a one-element list.
 */
package app.gift.tasks

import com.welrovex.novelvideos.app.view.dialog.AdShowListener as Callback2
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import appcontext.AppContextHolder
import com.google.android.exoplayer2.util.ParsableByteArray as ByteArrayBuffer
import com.applovin.mediation.MaxError
import com.free.baselib.util.toast.ToastBox
import com.free.baselib.util.toast.ToastTextStyle
import com.google.common.base.CharMatcher
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.data.response.GiftTaskBean
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import com.welrovex.novelvideos.ui.fragment.home.FunctionRunnable
import com.welrovex.novelvideos.ui.fragment.home.GiftFragment
import com.welrovex.novelvideos.ui.fragment.home.TabGiftFragment
import com.google.android.exoplayer2.extractor.FlacFrameReader
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import okhttp3.Protocol
import kotlin.jvm.functions.Function0 as RewardTask
import com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSearchResult as SeekResult
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.FlacFrameReader.SampleNumberHolder as SeekState
import com.google.android.exoplayer2.extractor.FlacStreamMetadata as SeekTableHeader
import app.wrapper2.MultiTypeHolder
import java.io.IOException
import java.io.Serializable
import java.util.Collections
import kotlin.math.max

class TaskDispatcher : Callback2 {

    /**
     * Chooses the behaviour of the ad callbacks and toString: 2 means a GiftFragment owner, any
     * other value in the ad callbacks means a TabGiftFragment owner, 6 prints a JSON path and 7
     * prints a status line.
     */
    @JvmField
    val FLAG_EVENT: Int

    /**
     * Holds the reward task, an ObjectRef wrapping it, a status message, an index array, a
     * SeekState or a MultiTypeHolder, depending on the constructor used.
     */
    @JvmField
    var seekListener: Any? = null

    /**
     * Holds the owning fragment, a Protocol, a path entry array, a SparseArray or a stream
     * metadata header; every method casts it to the type its role needs.
     */
    @JvmField
    var realOwner: Any? = null

    /**
     * Holds the row index into the task adapter, the status code, the last path index, the
     * SparseArray cursor or the two-byte frame marker.
     */
    @JvmField
    var mSerializerId: Int = 0

    constructor() {
        FLAG_EVENT = 6
    }

    constructor(owner: Any?, index: Int, extra: Serializable?, kind: Int) {
        FLAG_EVENT = kind
        realOwner = owner
        mSerializerId = index
        seekListener = extra
    }

    constructor(owner: Any?, extra: Any?, index: Int, kind: Int) {
        FLAG_EVENT = kind
        realOwner = owner
        seekListener = extra
        mSerializerId = index
    }

    /**
     * Starts with an empty SparseArray and cursor -1, which getFloorValue turns into 0 on first
     * use.
     */
    constructor(config: Any) {
        FLAG_EVENT = 9
        realOwner = SparseArray<Any>()
        seekListener = config
        mSerializerId = -1
    }

    /**
     * The SeekState made here is filled by each successful frame header check, and
     * searchSyncPosition reads its sample number from it.
     */
    constructor(header: SeekTableHeader, frameMarker: Int) {
        FLAG_EVENT = 0
        realOwner = header
        mSerializerId = frameMarker
        seekListener = SeekState()
    }

    constructor(strategy: MultiTypeHolder) {
        FLAG_EVENT = 1
        seekListener = strategy
        realOwner = CharMatcher.none()
        mSerializerId = Int.MAX_VALUE
    }

    /**
     * In every callback, removeCallbacksAndMessages(null) clears all pending callbacks and
     * messages on the handler, whatever the earlier removeCallbacks call matched; b() is then
     * called on the shared loading view only if one exists.
     */
    override fun dismissDialog() {
        when (FLAG_EVENT) {
            2 -> {
                (realOwner as GiftFragment).handler2.run {
                    removeCallbacks(
                        FunctionRunnable(
                            seekListener as RewardTask<*>,
                            4
                        )
                    )
                    removeCallbacksAndMessages(null)
                }
                LoadingDialogHelper.loadingView?.b()
            }

            else -> {
                (realOwner as TabGiftFragment).handler3.run {
                    removeCallbacks(
                        FunctionRunnable(
                            (seekListener as kotlin.jvm.internal.Ref.ObjectRef<*>).element as RewardTask<*>,
                            9
                        )
                    )
                    removeCallbacksAndMessages(null)
                }
                LoadingDialogHelper.loadingView?.b()
            }
        }

    }

    /**
     * 激励视频,广告位加载失败回调
     */
    override fun onError(error: MaxError?) {
        when (FLAG_EVENT) {
            2 -> {
                (realOwner as GiftFragment).handler2.run {
                    removeCallbacks(
                        FunctionRunnable(
                            seekListener as RewardTask<*>,
                            3
                        )
                    )
                    removeCallbacksAndMessages(null)
                }
                // Only these three error codes select the network-not-available text; any other
                // code, or a null error, shows the generic load-failure text.
                if (error?.code == -1000 || error?.code == -1001 || error?.code == -1009) {
                    ToastBox.setParams(0, 100, textStyle = ToastTextStyle.Black).showToast(
                        AppContextHolder.appContext().getString(R.string.fragment_gift_network_not_available)
                    )
                } else {
                    ToastBox.setParams(0, 100, textStyle = ToastTextStyle.Black).showToast(
                        AppContextHolder.appContext().getString(R.string.fragment_gift_adv_failed_to_load)
                    )
                }
                LoadingDialogHelper.loadingView?.b()
            }

            else -> {
                (realOwner as TabGiftFragment).handler3.run {
                    removeCallbacks(
                        FunctionRunnable(
                            (seekListener as kotlin.jvm.internal.Ref.ObjectRef<*>).element as RewardTask<*>,
                            8
                        )
                    )
                    removeCallbacksAndMessages(null)
                }
                if (error?.code == -1000 || error?.code == -1001 || error?.code == -1009) {
                    ToastBox.setParams(0, 100, textStyle = ToastTextStyle.Black).showToast(
                        AppContextHolder.appContext().getString(R.string.fragment_gift_network_not_available)
                    )
                } else {
                    ToastBox.setParams(0, 100, textStyle = ToastTextStyle.Black).showToast(
                        AppContextHolder.appContext().getString(R.string.fragment_gift_adv_failed_to_load)
                    )
                }
                LoadingDialogHelper.loadingView?.b()
            }

        }

    }


    override fun showRewardFailure() {
        when (FLAG_EVENT) {
            2 -> {
                (realOwner as GiftFragment).handler2.run {
                    removeCallbacks(
                        FunctionRunnable(
                            seekListener as RewardTask<*>,
                            2
                        )
                    )

                    removeCallbacksAndMessages(null)
                }
                ToastBox.setParams(0, 100, textStyle = ToastTextStyle.Black).showToast(
                    AppContextHolder.appContext()
                        .getString(R.string.fragment_gift_cannot_get_rewards_tip)
                )
                LoadingDialogHelper.loadingView?.b()
            }

            else -> {
                (realOwner as TabGiftFragment).handler3.run {
                    removeCallbacks(
                        FunctionRunnable(
                            (seekListener as kotlin.jvm.internal.Ref.ObjectRef<*>).element as RewardTask<*>,
                            11
                        )
                    )

                    removeCallbacksAndMessages(null)
                }
                ToastBox.setParams(0, 100, textStyle = ToastTextStyle.Black).showToast(
                    AppContextHolder.appContext()
                        .getString(R.string.fragment_gift_cannot_get_rewards_tip)
                )
                LoadingDialogHelper.loadingView?.b()
            }

        }
    }

    override fun onCompleteCallback() {
        when (FLAG_EVENT) {
            2 -> {
                val fragment = realOwner as GiftFragment
                fragment.handler2.run {
                    removeCallbacks(
                        FunctionRunnable(
                            seekListener as RewardTask<*>,
                            5
                        )
                    )

                    removeCallbacksAndMessages(null)
                }
                LoadingDialogHelper.loadingView?.b()
                // Completion is posted to the main looper, so it runs after this callback returns.
                // getOrNull means a row index outside the adapter data gives null and no request
                // is sent.
                Handler(Looper.getMainLooper()).post {
                    completeAdTask(fragment.taskAdapter.data.getOrNull(mSerializerId)) { type, id, idx -> fragment.viewModel.completeTask(type, id, idx) }
                }
            }

            else -> {
                val fragment = realOwner as TabGiftFragment
                fragment.handler3.run {
                    removeCallbacks(
                        FunctionRunnable(
                            (seekListener as kotlin.jvm.internal.Ref.ObjectRef<*>).element as RewardTask<*>,
                            10
                        )
                    )

                    removeCallbacksAndMessages(null)
                }
                LoadingDialogHelper.loadingView?.b()
                Handler(Looper.getMainLooper()).post {
                    completeAdTask(fragment.taskAdapter.data.getOrNull(mSerializerId)) { type, id, idx -> fragment.viewModel.completeTask(type, id, idx) }
                }
            }

        }
    }

    /**
     * The watched ad earned its reward: the task of the clicked row is completed on the server.
     */
    private fun completeAdTask(bean: GiftTaskBean?, complete: (String?, String?, String) -> Unit) {
        if (bean != null) {
            complete("TASK_WATCH_REWARDS_AD", bean.id, (bean.ref_task_bonus_idx ?: 0).toString())
        }
    }

    /**
     * Brackets the target by two scans: one from the current peek position and one after skipping
     * max(6, minFrameSize) bytes. The values compared with timeUs are what searchSyncPosition
     * returns, a sample number or the header's totalSamples when no frame is found. Example: scans
     * give 1000 and 5000 with timeUs 3000, so the target is found at the first frame's position;
     * with timeUs 6000 the result is underestimated at the second.
     */
    @Throws(IOException::class)
    fun seekToTimeUs(input: ExtractorInput, timeUs: Long): SeekResult {
        val positionBeforeSeekToTarget: Long =
            input.position
        val timeUsAtPositionUs: Long =
            searchSyncPosition(input)
        val positionAfterSeekToTarget = input.peekPosition
        val scanSizeBytes =
            max(6, (realOwner as SeekTableHeader).minFrameSize)
        input.advancePeekPosition(scanSizeBytes, false)
        val timeUsAtPositionAfterSize: Long =
            searchSyncPosition(input)
        val positionAfterSeekToSize = input.peekPosition
        return if (timeUsAtPositionUs <= timeUs && timeUsAtPositionAfterSize > timeUs) {
            // Target timeUs is in the bucket spanned by (position, positionPlusSize).
            SeekResult.targetFoundResult(positionAfterSeekToTarget)
        } else if (timeUsAtPositionAfterSize <= timeUs) {
            // Target timeUs is after the sample at positionPlusSize.
            SeekResult.underestimatedResult(timeUsAtPositionAfterSize, positionAfterSeekToSize)
        } else {
            // Target timeUs is before the sample at position.
            SeekResult.overestimatedResult(timeUsAtPositionUs, positionBeforeSeekToTarget)
        }
    }

    /**
     * Moves the peek position one byte at a time until it is within 6 bytes of the input length.
     * At each step it reads two bytes as a big-endian value; for example bytes 0x12 and 0x34 give
     * 0x1234, which is compared with mSerializerId. On a match, and when the frame header check
     * passes, it returns the sample number with the peek position left at the frame start.
     */
    @Throws(IOException::class)
    fun searchSyncPosition(input: ExtractorInput): Long {
        val state = seekListener as SeekState
        val header = realOwner as SeekTableHeader
        while (input.peekPosition < input.length - 6L) {
            val positionAtStartOfFrame: Long =
                input.peekPosition
            val scratch = ByteArray(2)
            input.peekFully(scratch, 0, 2, false)
            var firstBytes = (scratch[0].toInt() and 0xFF shl 8 or (scratch[1].toInt() and 0xFF))
            if (firstBytes == mSerializerId) {
                // Copy the two marker bytes and peek the rest of the 16-byte frame header.
                val frameHeader = ByteArrayBuffer(16)
                System.arraycopy(scratch, 0, frameHeader.data, 0, 2)
                val headerData = frameHeader.data
                var totalRead = 0
                // peek may return fewer bytes than asked for, so the loop repeats until 14 bytes
                // are read or the input ends with -1.
                while (totalRead < 14) {
                    val read = input.peek(headerData, 2 + totalRead, 14 - totalRead)
                    if (read == -1) {
                        break
                    }
                    totalRead += read
                }
                frameHeader.setLimit(totalRead)
                // Reset input to initial position and report the position of the sample.
                input.resetPeekPosition()
                input.advancePeekPosition(
                    (positionAtStartOfFrame - input.position).toInt(),
                    false
                )
                // The header check reads from the copied buffer, not from input, so the peek
                // position set just above stays at the frame start when the sample number is
                // returned.
                if (FlacFrameReader.checkAndReadFrameHeader(frameHeader, header, mSerializerId, state)) {
                    return state.sampleNumber
                }
            } else {
                input.resetPeekPosition()
                input.advancePeekPosition(
                    (positionAtStartOfFrame - input.position).toInt(),
                    false
                )
            }
            // Skip past only the first byte.
            input.advancePeekPosition(1, false)
        }
        // Reached the end of the stream without finding a frame header.
        input.advancePeekPosition((input.length - input.peekPosition).toInt(), false)
        return header.totalSamples
    }

    override fun toString(): String {
        return when (FLAG_EVENT) {
            6 -> toJsonPath()
            7 -> {
                val builder = StringBuilder()
                // Any protocol other than HTTP_1_0, null included, prints as HTTP/1.1. Example:
                // HTTP_1_0, code 404 and message "Not Found" give "HTTP/1.0 404 Not Found".
                if (realOwner as Protocol? == Protocol.HTTP_1_0) {
                    builder.append("HTTP/1.0")
                } else {
                    builder.append("HTTP/1.1")
                }
                builder.append(' ').append(mSerializerId).append(' ').append(seekListener as String?).toString()
            }

            else -> super.toString()
        }

    }

    /**
     * 获取给定Key的值的方法
     * @param key Key
     * @return Key的值
     */
    fun getFloorValue(key: Int): Any? {
        // 初始化mSerializerId
        if (mSerializerId == -1) {
            mSerializerId = 0
        }

        val mValues = realOwner as SparseArray<*>
        // 如果Key小于当前索引的Key，并且索引 > 0，向下搜索
        while (mSerializerId > 0 && key < mValues.keyAt(mSerializerId)) {
            mSerializerId--
        }

        // 向上搜索
        while (mSerializerId < mValues.size() - 1 && key >= mValues.keyAt(mSerializerId + 1)) {
            mSerializerId++
        }
        return mValues.valueAt(mSerializerId)
    }

    /**
     * Walks entries 0 through mSerializerId inclusive, so a value of -1 returns just "$". LIST
     * descriptors add [n] unless the index is -1, other descriptors add .name when the index is
     * not negative, and any other entry adds ['key']. Example: a class descriptor with index 1
     * naming "items", then a list with index 3, gives "$.items[3]".
     */
    fun toJsonPath(
    ): String {
        var sb = StringBuilder("$")
        if (realOwner == null) return sb.toString()
        for (i in 0..mSerializerId) {
            when (val k = (realOwner as Array<*>)[i]) {
                is SerialDescriptor -> when (k.kind) {
                    StructureKind.LIST -> {
                        if ((seekListener as IntArray)[i] != -1) {
                            sb.append("[")
                            sb.append((seekListener as IntArray)[i])
                            sb.append("]")
                        }
                    }

                    else -> {
                        val index = (seekListener as IntArray)[i]
                        if (index >= 0) {
                            sb.append(".").append(k.getElementName(index))
                        }
                    }
                }

                else ->
                    if (k !== Tombstone) {
                        // Entries that are not descriptors are written as ['key']. The Tombstone entry
                        // is skipped.
                        sb.append("['").append(k).append("']")
                    }
            }
        }
        return sb.toString()
    }

    fun splitToList(input: CharSequence): List<String> {
        val strategy = seekListener as MultiTypeHolder
        // The strategy's own splitting iterator is not part of this build: the input stays one part.
        val iterator = Collections.singletonList<Any>(input.toString()).iterator()
        val result = ArrayList<String>()
        while (iterator.hasNext()) {
            result.add(iterator.next() as String)
        }
        // The returned list cannot be modified; for any input it holds exactly one element, the
        // input as a String.
        return Collections.unmodifiableList(result)
    }

    /** Marks a path entry that is left out of the printed path. */
    private object Tombstone

}
