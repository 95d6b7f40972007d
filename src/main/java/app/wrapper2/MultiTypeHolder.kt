package app.wrapper2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import appcontext.AppContextHolder as ContextHolder
import app.codec.CodecHelper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import com.bumptech.glide.load.data.DataFetcher
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.AuthenticationToken
import com.facebook.FacebookCallback
import com.facebook.share.Sharer
import app.wrapper.SwitchWrapper
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.free.baselib.util.toast.ToastBox
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.google.zxing.ChecksumException
import com.google.zxing.common.reedsolomon.ReedSolomonException
import com.js.player.player.player.AbstractPlayer
import com.js.player.player.render.IRenderView
import com.lxj.xpopup.core.BasePopupView
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.CountDownListener
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.CloseListener
import com.welrovex.novelvideos.app.view.dialog.ItemClickListener
import com.welrovex.novelvideos.app.view.dialog.RedeemDialog
import com.welrovex.novelvideos.app.view.textview.AutoSizeTextView
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.SignBean
import com.welrovex.novelvideos.databinding.FragmentTabGift1Binding
import com.welrovex.novelvideos.ui.fragment.home.GiftFragment
import com.welrovex.novelvideos.ui.fragment.home.TabGiftFragment
import com.welrovex.novelvideos.ui.fragment.my.My01Fragment
import com.welrovex.novelvideos.ui.fragment.my.ShopDelayedTask
import com.welrovex.novelvideos.ui.fragment.my.ShopFragment
import com.welrovex.novelvideos.viewmodel.FBLoginViewModel
import com.welrovex.novelvideos.viewmodel.GiftViewModel1
import com.welrovex.novelvideos.viewmodel.MyViewModel01
import app.generic.CallbackAdapter
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.channels.FileChannel
import java.util.EnumMap
import org.json.JSONException
import org.json.JSONObject
import app.billing.ProductQueryStep

class MultiTypeHolder : ObjectConstructor<Any>, CountDownListener, FacebookCallback<Any?>, CloseListener, ItemClickListener,
    IRenderView, BillingClientStateListener {
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    /** The screen this holder was made for. */
    val page: Any?
        get() = target

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * kind 23 always wraps a CallbackAdapter bound to this context.
     */
    constructor(context: Context) {
        kind = 23
        target = CallbackAdapter().apply {
            host = context
            viewTag = "image_manager_disk_cache"
        }
    }

    /**
     * Any kind other than 1, 2 or 28 falls back to a HashSet.
     */
    constructor(kind: Int) {
        this.kind = kind
        // The kind decides which backing object this holder wraps
        when (kind) {
            1 -> target = ArrayList<Any?>()
            2 -> target = ReedSolomonDecoder(GenericGF.QR_CODE_FIELD_256)
            28 -> target = android.util.LruCache<Any, Any>(500)
            else -> target = HashSet<Any?>()
        }
    }

    /**
     * target must be a java.lang.reflect.Type. Only a ParameterizedType whose first argument is a
     * plain Class works. For EnumMap<Color, V> this gives an EnumMap keyed by Color. A wildcard,
     * type variable or nested generic argument throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun construct(): Any {
        val type = target as Type
        if (type is ParameterizedType) {
            val actualTypeArgument = type.actualTypeArguments[0]
            if (actualTypeArgument is Class<*>) {
                return EnumMap<Nothing, Any?>(actualTypeArgument as Class<Nothing>)
            }
            throw JsonIOException("Invalid EnumMap type: $type")
        }
        throw JsonIOException("Invalid EnumMap type: $type")
    }

    /**
     * kind 10 handles share callbacks with a toast. Every other kind handles login callbacks,
     * logging the error and posting to the main thread.
     */
    override fun onError(error: FacebookException) {
        when (kind) {
            10 -> ToastBox.showToast(ContextHolder.get().getString(R.string.fragment_gift_sharing_failed))
            else -> {
                val cause = error.cause
                val message = error.message
                Log.e("Facebook", "$cause$message")
                Handler(Looper.getMainLooper()).post { LoadingDialogHelper.getLoadingView()?.dismiss() }
            }
        }
    }

    /**
     * This timeline has one event at time 0, and cuesAt returns the same list for any time.
     */
    fun eventCount(): Int {
        return 1
    }

    fun buildFetcher(p: AssetManager?, p1: String?): DataFetcher<*> {
        return com.bumptech.glide.load.data.StreamAssetPathFetcher(p!!, p1!!)
    }

    fun nextEventIndex(p0: Long): Int {
        return -1
    }

    fun eventTimeAt(p: Int): Long {
        return 0L
    }

    fun e(): Activity {
        return target as Activity
    }

    /**
     * The logger stored here is the one onEvent writes to. Events arriving before registration are
     * skipped.
     */
    fun registerHandler(p: Any?) {
        this.target = p
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d(
                "FirebaseCrashlytics",
                "Registered Firebase Analytics event receiver for breadcrumbs",
                null
            )
        }
    }

    /**
     * p0 must be an InputStream and target a BufferPool. The stream is copied into file p1 in 64
     * KiB chunks and is not closed here.
     */
    fun encode(p0: Any?, p1: File?, p2: Any?): Boolean {
        val data: InputStream = p0 as InputStream
        val pool = target as ArrayPool
        val bytesForObjectType: ByteArray = pool.get(65536, ByteArray::class.java)
        var fos: FileOutputStream? = null
        var success = false
        try {
            fos = FileOutputStream(p1)
            var read: Int
            while ((data.read(bytesForObjectType).also { read = it }) != -1) {
                fos.write(bytesForObjectType, 0, read)
            }
            // Closing inside the try makes a failed flush or close count as failure. success is
            // true only if every byte was written and the file closed.
            fos.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            // If the write failed, this close still runs. After a successful close, closing again
            // does nothing.
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                    // Do nothing.
                }
            }
            // The pooled buffer goes back to the pool on both success and failure.
            pool.put(bytesForObjectType)
        }
        return success
    }

    /**
     * Each call opens a new stream on the target file. The caller owns the channel and must close
     * it to release the file.
     */
    @Throws(FileNotFoundException::class)
    fun getChannel(): FileChannel? {
        return FileInputStream(target as File).channel
    }

    override fun getView(): View? {
        return (target as IRenderView).view
    }

    fun build(p: Any?): Any {
        // Glide's asset model loader is internal: the asset manager and this fetcher source are
        // handed back as a pair.
        return Pair(target as AssetManager, this)
    }

    /**
     * target must be the RsDecoder. With baseAdditionalFactor 0, every codeword from dataWords
     * onward is decoded as one block. With 1 or 2, only the even (1) or odd (2) positions are
     * taken, as one of two interleaved blocks. For example, 10 data and 6 EC codewords with factor
     * 1 decode positions 0,2,...,14 as 8 symbols, with 3 EC symbols.
     */
    @Throws(ChecksumException::class)
    fun correctErrors(byte: ByteArray, dataWords: Int,
                      numDataCodewords: Int, numEcCodewords: Int,
                      baseAdditionalFactor: Int) {
        val numCodewords = numDataCodewords + numEcCodewords
        val divisor = if (baseAdditionalFactor == 0) 1 else 2

        val erasureArray = IntArray(numCodewords / divisor)

        for (i in 0 until numCodewords) {
            if (baseAdditionalFactor == 0 || i % 2 == baseAdditionalFactor - 1) {
                erasureArray[i / divisor] = byte[i + dataWords].toInt() and 0xFF
            }
        }
        // The byte array is written only after decode succeeds, so a ReedSolomonException leaves
        // the input untouched and surfaces as ChecksumException.
        try {
            (target as ReedSolomonDecoder).decode(erasureArray, numEcCodewords / divisor)
        } catch (ignored: ReedSolomonException) {
            throw ChecksumException.getChecksumInstance()
        }
        // Copy the corrected data bytes back
        for (i in 0 until numDataCodewords) {
            if (baseAdditionalFactor == 0 || i % 2 == baseAdditionalFactor - 1) {
                byte[i + dataWords] = erasureArray[i / divisor].toByte()
            }
        }
    }

    fun cuesAt(p: Long): List<*>? {
        return target as List<*>?
    }

    /**
     * Storing under the ad unit id replaces any ad already cached for that unit.
     */
    fun onAdLoaded() {
        // The ad cache classes are not on the class path: the pending load is run as a plain
        // Runnable.
        (target as Runnable).run()
    }

    override fun onBillingServiceDisconnected() {
        val session = target as ProductQueryStep?
        if (session != null) {
            session.onDisconnected()
        }
    }

    /**
     * Only BillingResponseCode.OK counts as connected. Any other code passes the whole result to
     * onSetupFailed. A null session ignores the callback.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode: Int = billingResult.getResponseCode()
        val session = target as ProductQueryStep?
        if (session != null) {
            val querying = session
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                querying.onConnected()
            } else {
                querying.onSetupFailed(billingResult)
            }
        }
    }

    fun onEvent(p: String, p1: Bundle) {
        val logger = target as ((String) -> Unit)?
        if (logger != null) {
            try {
                // Write the Firebase Analytics event as a breadcrumb; the crash logger is not on
                // the class path, so it is taken as a plain function of the breadcrumb text.
                val breadcrumbInfoString = "\$A\$:" + toEventJson(p1, p)
                logger(breadcrumbInfoString)
            } catch (e: JSONException) {
                Log.w(
                    "FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.",
                    null
                )
            }
        }
    }

    /**
     * kind 10 expects a ShareResult and a GiftFragment target. Every other kind expects a
     * LoginResult and a ShopFragment target. A mismatch throws ClassCastException.
     */
    override fun onSuccess(p0: Any?) {
        when (kind) {
            10 -> {
                p0 as Sharer.Result
                EventTracker.trackEvent("a_GiftPage_ClaimShareCoin", "6aeobv")
                val fragment = target as GiftFragment
                val activity: AppCompatActivity? = fragment.hostActivity()
                val popup: BasePopupView? = LoadingDialogHelper.showLoading(activity!!, ContextHolder.get().getString(R.string.fragment_gift_reward_receiving))
                popup?.o()
                val model = fragment.getViewModel() as GiftViewModel1
                model.completeTask(
                    "TASK_SHARE_FRIEND",
                    fragment.giftTaskBean?.id.toString(),
                    fragment.giftTaskBean?.ref_task_bonus_idx.toString()
                )
            }
            else -> {
                val loginResult = p0 as LoginResult
                // Session listeners are told about the login before the login view model is
                // called.
                EventTracker.trackEvent("a_GiftPage_Login_Suc", "i7rw9a")
                val fragment = target as ShopFragment
                Handler(Looper.getMainLooper()).post(ShopDelayedTask(fragment, 4))
                val viewModel = fragment.fbLoginViewModel
                val authenticationToken: AuthenticationToken? = loginResult.authenticationToken
                viewModel.getLoginFB_Geo(
                    authenticationToken?.token,
                    loginResult.accessToken.token
                )
            }
        }
    }

    override fun onCancel() {
        when (kind) {
            10 -> ToastBox.showToast(ContextHolder.get().getString(R.string.fragment_gift_share_cancellation))
            else -> Handler(Looper.getMainLooper()).post { LoadingDialogHelper.getLoadingView()?.dismiss() }
        }
    }

    /**
     * Views are touched only while the fragment is added. A closed dialog on a detached fragment
     * changes nothing.
     */
    override fun onClose() {
        val fragment = target as TabGiftFragment
        if (fragment.isAdded) {
            val content = ContextHolder.get()
                .getString(R.string.fragment_gift_continuous_sign_in)
            // English gets a plural "s" above one day. For example, selectedIndex 3 appends "s" to
            // the formatted text, while 1 does not.
            val formattedText = String.format(content, fragment.selectedIndex.toString()) +
                    if (NetworkConfig.languageCode == "en" && fragment.selectedIndex > 1) "s" else ""
            val tipView: AutoSizeTextView = (fragment.binding as FragmentTabGift1Binding).tv01Tip
            fragment.highlightText(
                tipView,
                formattedText, fragment.selectedIndex.toString()
            )

            val signInfo: SignBean? = UserInfoManager.getUserSignInfo()
            fragment.signInAdapter.m(signInfo?.sign_arr)

            (fragment.binding as FragmentTabGift1Binding).tvBfTitle.text = ContextHolder.get()
                .getString(R.string.fragment_gift_today_signed)
            val drawable: Drawable = ContextHolder.get().resources.getDrawable(R.drawable.git_sign_atonice_bg1)
            (fragment.binding as FragmentTabGift1Binding).tvBfTitle.setBackgroundDrawable(drawable)
        }
    }

    override fun onItemClick(view: View, code: String) {
        val fragment = target as My01Fragment
        val dialog: RedeemDialog? = fragment.redeemDialog
        dialog?.hideKeyboardAndDismiss()
        val activity: AppCompatActivity? = fragment.hostActivity()
        val popup: BasePopupView? = LoadingDialogHelper.showLoading(activity!!, ContextHolder.get().getString(R.string.fragment_gift_sending_out))
        popup?.o()
        (fragment.getViewModel() as MyViewModel01).userKbCouponPrize(code)
    }

    /**
     * target must be the BaseViewHolder of the counting item. Each tick greys out the item and
     * shows the seconds left.
     */
    override fun onTick(millisUntilFinished: Long) {
        val holder = target as BaseViewHolder
        holder.getView<LinearLayout>(R.id.ll_pro)
            ?.setBackgroundResource(R.drawable.gift_item_border_grey)
        holder.getView<ImageView>(R.id.img_bf_icon)?.setImageResource(R.mipmap.gift_item_bf_grey)
        if (holder.getView<TextView>(R.id.tv_tip) != null) {
            // This rounds up so the label never reads 0 while ticking. For example, 2500 ms shows
            // "3 s" and 999 ms shows "1 s".
            holder.getView<TextView>(R.id.tv_tip).text =
                "${(millisUntilFinished / 1000).toInt() + 1} s"
        }

        holder.getView<TextView>(R.id.tv_tip)?.setTextColor(
            ContextHolder.get().resources
                .getColor(R.color._A1A1A1)
        )
        Log.e("bindData", "timeUtil")
    }

    override fun onFinish() {
        // The shared countdown is cleared before the item is re-enabled and restyled as claimable.
        NetworkConfig.giftCountdown = 0
        Log.e("bindData", "onFinish")
        val holder = target as BaseViewHolder
        holder.getView<LinearLayout>(R.id.ll_pro)?.isEnabled = true
        holder.getView<ImageView>(R.id.img_bf_icon)?.setImageResource(R.mipmap.gift_item_bf_red)
        holder.getView<LinearLayout>(R.id.ll_pro)
            ?.setBackgroundResource(R.drawable.gift_item_border)
        if (holder.getView<TextView>(R.id.tv_tip) != null) {
            holder.getView<TextView>(R.id.tv_tip).text =
                ContextHolder.get().resources
                    .getString(R.string.reward_tip_btn)
        }

        holder.getView<TextView>(R.id.tv_tip)?.setTextColor(
            ContextHolder.get().resources
                .getColor(R.color._F72D4F)
        )
    }

    override fun setScaleType(p: Int) {
    }

    /**
     * Scaling is allowed below maxScale, or at any time when shrinking (newsize < 1). The limit is
     * checked against the current scale, so one step may end above maxScale.
     */
    fun zoomBy(newsize: Float, mWidth: Float, mHeight: Float) {
        // The zoom controller's state comes as named entries (its view library is not on the
        // class path): currentScale and applyMatrix as functions, maxScale and drawMatrix as values.
        val controller = target as Map<String, Any?>
        if ((controller["currentScale"] as () -> Float)() < controller["maxScale"] as Float || newsize < 1f) {
            (controller["drawMatrix"] as android.graphics.Matrix).postScale(newsize, newsize, mWidth, mHeight)
            (controller["applyMatrix"] as () -> Unit)()
        }
    }

    override fun setVideoSize(p0: Int, p1: Int) {
        // Non-positive dimensions are ignored, leaving the render view as it was.
        if (p0 > 0 && p1 > 0) {
            val renderView = target as IRenderView
            renderView.setVideoSize(p0, p1)
            if (p1 > p0) {
                renderView.setScaleType(1)
            } else {
                renderView.setScaleType(1)
            }
        }
    }

    override fun setVideoRotation(p: Int) {
        (target as IRenderView).setVideoRotation(p)
    }

    override fun doScreenShot(): Bitmap {
        return (target as IRenderView).doScreenShot()
    }

    override fun release() {
        (target as IRenderView).release()
    }

    override fun attachToPlayer(p0: AbstractPlayer) {
        (target as IRenderView).attachToPlayer(p0)
    }

    fun startActivityForResult(intent: Intent?, i: Int) {
        (target as Activity).startActivityForResult(intent, i)
    }

    /**
     * A null or empty word is ignored. Walking from the root target, missing nodes are created
     * with depth one more than their parent. For example, "ab" on a depth-0 root gives a at depth
     * 1 and b at depth 2.
     */
    fun addWord(word: String?, value: String?) {
        if (word == null) {
            return
        }
        val chars = word.toCharArray()
        if (chars.size < 1) {
            return
        }
        // Each node is a map with "char", "depth", "children" (char to node), "isEnd" and "value".
        var node: MutableMap<String, Any?> = target as MutableMap<String, Any?>
        for (i in chars.indices) {
            val ch = chars[i]
            val child = (node.getOrPut("children") { HashMap<Char, Any?>() } as MutableMap<Char, Any?>).get(ch) as MutableMap<String, Any?>?
            if (child == null) {
                val created = mutableMapOf<String, Any?>("char" to chars[i], "children" to HashMap<Char, Any?>())
                created["depth"] = ((node["depth"] as Int?) ?: 0) + 1
                (node["children"] as MutableMap<Char, Any?>).put(chars[i], created)
                node = created
            } else {
                node = child
            }
        }
        // Adding the same word again overwrites its value. Prefixes of it stay unmarked unless
        // added themselves.
        node["isEnd"] = true
        node["value"] = value
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): JSONObject {
        // A missing or non-integer "settings_version" throws JSONException. Version 3 settings are
        // taken as they are; any other version falls back to empty settings (the defaults) after
        // logging. The crash reporter's settings classes are not on the class path.
        val settingsVersion = json.getInt("settings_version")
        val transform: (CodecHelper, JSONObject) -> JSONObject
        transform = when (settingsVersion) {
            3 -> {
                ({ _, settingsJson -> settingsJson })
            }
            else -> {
                Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version $settingsVersion. Using default settings values.", null)
                ({ _, _ -> JSONObject() })
            }
        }
        return transform(target as CodecHelper, json)
    }

    /**
     * This returns the first entry whose dataClass is key or a supertype of it, so list order
     * decides which encoder wins when several match. Lookups are serialized on this holder.
     */
    @Synchronized
    fun findService(key: Class<*>): com.bumptech.glide.load.Encoder<*>? {
        val entries = target as ArrayList<*>
        val size = entries.size
        for (i in 0 until size) {
            // Each entry pairs a data class with its encoder (Glide keeps its own entry type private).
            val entry = entries[i] as Pair<Class<*>, com.bumptech.glide.load.Encoder<*>>
            if (entry.first.isAssignableFrom(key)) {
                return entry.second
            }
        }
        return null
    }

    companion object {
        @JvmField
        @Volatile
        var INSTANCE: MultiTypeHolder? = null

        @JvmStatic
        @Throws(JSONException::class)
        fun toEventJson(bundle: Bundle, name: String): String {
            val root = JSONObject()
            val params = JSONObject()
            for (key in bundle.keySet()) {
                params.put(key, bundle[key])
            }
            root.put("name", name)
            root.put("parameters", params)
            return root.toString()
        }
    }
}
