/*
 * Holds one drama episode or album record that Gson fills from JSON, and lets it travel between
 * Android components through a Parcel or Java serialization. writeToParcel and the private Parcel
 * constructor form one binary layout with no field names, so they must list the fields in exactly
 * the same order; adding a field means adding a write and a read at the matching position. The
 * nullable lists and the nullable Int are each preceded by a 0/1 presence flag, while strings
 * carry null on their own. deepCopy builds a new instance that gets its own label list.
 */
package com.welrovex.novelvideos.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson maps the snake_case JSON keys through SerializedName, and isRack also accepts the key
 * "isRack" as an alternate.
 */
data class EpisodeInfoBean(
    var rankNo: Int,//排行榜序号,
    var first: Int,
    var itemPosition: Int,//在专辑的位置,
    var label: List<TheaterTagBean>?,
    var rankDesc: String?,
    var dramaNum: Int = 1,
    var dramaUpNum: Int,
    var unlock: String?,
    var update_ts: String?,//更新时间
    @SerializedName("publish_hour")
    var publishHour: String?,
    var videoHotNum: Int,
    var videoDetails: String?,//剧集详情
    @SerializedName("publish_num")
    var publishNum: String?,//已更新集数
    @SerializedName("unlock_text")
    var unlockText: String?,
    @SerializedName("ahead_text")
    var aheadText: String?,
    var progress: String? = "",
    val id: String? = null,
    var vid: String? = null,//剧集的vid,专辑的
    var name: String? = null,//名称（专辑）
    var title: String? = "",//标题（剧集）
    var thumb: String? = "",
    var thumb2: String?,
    var thumb_horizontal: String?,
    var vip: Int = 1,
    var hot: Int = 0,
    var end: Int = 1,
    var score: Int = 0,
    var play: Int = 0,//播放个数
    @SerializedName("is_rack", alternate = ["isRack"])
    var isRack: Int = 0,
    var publishCount: Int = 0,
    var total_episode_number: Int = 0,
    var publishRemind: String? = "",
    var publishTime: String? = "",
    var price: Int = 0,//专辑的价格
    var discountPrice: Int = 0,
    var originalPrice: Int = 0,//专辑的原价
    var discount: Int = 0,
    var praiseStatus: String? = "0",
    var praiseCnt: Int? = 0,
    var organizeId: String? = "",//所属短剧公司
    var organizeName: String? = "",//所属短剧公司
    var headImg: String? = "",
    var followStatus: String? = "",

    var description: String? = "",
    var url: String? = "",
    var subtitlesUrl: String?,
    var subtitlesHeight: String?,
    var showStyle: Int = 0,
    var showTips: Boolean = false,
    var materials: List<MaterialBean>?,
    var speed: String? = "",
    var screen_mode: String?
) : Serializable, Parcelable {
    // Each read feeds the next primary-constructor parameter by position, mirroring writeToParcel.
    // Reading an Int where a String was written would shift every later value.
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().takeIf { it != 0 }?.let {
            // This runs only after a nonzero presence flag, and the next int is the element count.
            // For example, the ints 1 and 2 are followed by two tag records, while a lone 0 leaves
            // label null.
            val size = parcel.readInt()
            // An empty list, written as 1 then 0, reads back as an empty list rather than null.
            ArrayList<TheaterTagBean>(size).apply {
                repeat(size) {
                    // Each tag is decoded by TheaterTagBean's own CREATOR, so its layout is
                    // whatever TheaterTagBean.writeToParcel produces.
                    add(TheaterTagBean.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt().takeIf { it != 0 }?.let {
            // Uses the same flag-count-elements scheme as label, here for materials.
            val size = parcel.readInt()
            ArrayList<MaterialBean>(size).apply {
                repeat(size) {
                    // MaterialBean's CREATOR must consume exactly the bytes that
                    // MaterialBean.writeToParcel wrote, or every later field reads from the wrong
                    // offset.
                    add(MaterialBean.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString(),
        parcel.readString(),
    ) {
    }

    // Writes every field in constructor-parameter order. Parcel's string methods encode null
    // themselves, so only lists, the nullable Int and the Boolean need extra encoding.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rankNo)
        parcel.writeInt(first)
        parcel.writeInt(itemPosition)
        // A presence flag of 0 means null, and 1 is followed by the size and each element.
        if (label == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(label!!.size)
            // Each tag writes itself in place, so the tag records sit inline between the label
            // count and rankDesc.
            label?.forEach { it -> it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(rankDesc)
        parcel.writeInt(dramaNum)
        parcel.writeInt(dramaUpNum)
        parcel.writeString(unlock)
        parcel.writeString(update_ts)
        parcel.writeString(publishHour)
        parcel.writeInt(videoHotNum)
        parcel.writeString(videoDetails)
        parcel.writeString(publishNum)
        parcel.writeString(unlockText)
        parcel.writeString(aheadText)
        parcel.writeString(progress)
        parcel.writeString(id)
        parcel.writeString(vid)
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeString(thumb)
        parcel.writeString(thumb2)
        parcel.writeString(thumb_horizontal)
        parcel.writeInt(vip)
        parcel.writeInt(hot)
        parcel.writeInt(end)
        parcel.writeInt(score)
        parcel.writeInt(play)
        parcel.writeInt(isRack)
        parcel.writeInt(publishCount)
        parcel.writeInt(total_episode_number)
        parcel.writeString(publishRemind)
        parcel.writeString(publishTime)
        parcel.writeInt(price)
        parcel.writeInt(discountPrice)
        parcel.writeInt(originalPrice)
        parcel.writeInt(discount)
        parcel.writeString(praiseStatus)
        // praiseCnt is the only nullable Int, so it gets the same presence flag. A null writes
        // just 0, while a count of 5 writes 1 then 5.
        if (praiseCnt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(praiseCnt!!)
        }
        parcel.writeString(organizeId)
        parcel.writeString(organizeName)
        parcel.writeString(headImg)
        parcel.writeString(followStatus)
        parcel.writeString(description)
        parcel.writeString(url)
        parcel.writeString(subtitlesUrl)
        parcel.writeString(subtitlesHeight)
        parcel.writeInt(showStyle)
        // The Boolean goes out as 1 or 0, and the constructor reads any nonzero value back as
        // true.
        parcel.writeInt(if (showTips) 1 else 0)
        // Uses the same scheme as label, and the reader expects materials right after showTips.
        if (materials == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(materials!!.size)
            materials?.forEach { it -> it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(speed)
        parcel.writeString(screen_mode)
    }

    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Passes every field to the primary constructor in declaration order. Only label gets a new
    // list, which still holds the same TheaterTagBean elements, and materials is passed by
    // reference, so both instances share it.
    fun deepCopy(): EpisodeInfoBean {
        return EpisodeInfoBean(
            this.rankNo, this.first, this.itemPosition, ArrayList<TheaterTagBean>().apply {
                // A null label becomes an empty list in the copy, so the copy's label is never
                // null.
                this@EpisodeInfoBean.label?.let {
                    addAll(it)
                }
            }, this.rankDesc, this.dramaNum, this.dramaUpNum, this.unlock, this.update_ts,
            this.publishHour, this.videoHotNum, this.videoDetails, this.publishNum, this.unlockText,
            this.aheadText, this.progress, this.id, this.vid, this.name, this.title, this.thumb,
            this.thumb2, this.thumb_horizontal, this.vip, this.hot, this.end, this.score, this.play,
            this.isRack, this.publishCount, this.total_episode_number, this.publishRemind,
            this.publishTime, this.price, this.discountPrice, this.originalPrice, this.discount,
            this.praiseStatus, this.praiseCnt, this.organizeId, this.organizeName, this.headImg,
            this.followStatus, this.description, this.url, this.subtitlesUrl, this.subtitlesHeight,
            this.showStyle, this.showTips, this.materials, this.speed, this.screen_mode
        )
    }

    // Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
    // when it unparcels this type.
    companion object CREATOR : Parcelable.Creator<EpisodeInfoBean> {
        /**
         * Delegates to the private constructor, which reads the fields back in write order.
         */
        override fun createFromParcel(parcel: Parcel): EpisodeInfoBean {
            return EpisodeInfoBean(parcel)
        }

        /**
         * Returns an array of nulls that the caller fills in.
         */
        override fun newArray(size: Int): Array<EpisodeInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
