package com.daltano.android.b2b2c.module.order.confirm

import android.os.Parcel
import android.os.Parcelable

/** The address picked on the address list, handed back to the order confirmation. */
class AddressVo(val id: Int) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(id)

    companion object CREATOR : Parcelable.Creator<AddressVo> {
        override fun createFromParcel(source: Parcel) = AddressVo(source.readInt())
        override fun newArray(size: Int) = arrayOfNulls<AddressVo>(size)
    }
}
