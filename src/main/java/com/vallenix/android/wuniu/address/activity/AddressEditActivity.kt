/*
 * Edits an existing delivery address, or creates a new one when no Address arrives as a request
 * parameter. Every edit goes into a working copy, currAddress, through text watchers, the region
 * picker's AreaSelectListener and the default toggle. Each field change then calls
 * updateSaveButton to show or hide the save button. Saving checks the copy, blocks a second
 * request with the saving flag, and then calls AddressApi to update, or to add and optionally mark
 * the address as default. Delete, and the default toggle for an existing address, call the server
 * at once.
 */
package com.vallenix.android.wuniu.address.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.module.address.logic.CityListParser
import com.vallenix.android.retrofit.extension.await
import com.vallenix.android.router.annotation.RequestParam
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.ui.IndexedClickListener
import com.vallenix.android.viewbinding.ViewBinding
import com.vallenix.android.wuniu.address.data.Address
import com.vallenix.android.wuniu.address.databinding.WuniuAddressEditActivityBinding
import kotlinx.coroutines.launch
import unnamed.AddressApi
import unnamed.TextChangeWatcher
import unnamed.ToastUtils2
import unnamed.CoroutineConfig

@Route("/user/edit/address")
class AddressEditActivity : BaseActivity() {

    companion object {
        const val INITIAL_VALUE = 0

        /** IndexedClickListener's index 1: the delete button's click. */
        @JvmStatic
        fun onDeleteClick(activity: AddressEditActivity, view: View) = activity.onDeleteClick(view)
    }

    @ViewBinding
    private lateinit var binding: WuniuAddressEditActivityBinding

    @RequestParam
    private var address: Address? = null
    /**
     * Left public so AreaSelectListener can write the chosen region into it.
     */
    lateinit var currAddress: Address

    // True while a save request is in flight
    private var saving = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The copy leaves the request parameter unchanged, so hasChange can compare edits against
        // it; in add mode the form starts from a blank Address with id 0 and no default.
        currAddress = address?.copy() ?: Address(0L, "", "", "", "", "", "", false)
        // A region picker restored after a rotation or a process restart hands its choice to this
        // screen, as the one it was opened on did.
        (supportFragmentManager.findFragmentByTag("") as? CityDialogBuilder.CityDialog)?.onSelect =
            AreaSelectListener(this, binding)
        binding.run {
            titleBar.getTitleView().text = "${if (isAddMode()) "添加" else "编辑"}收货地址"
        }
        // The fields are filled only after CityListParser.load calls back.
        CityListParser.load(this) {
            render()
        }
    }

    private fun render() {
        binding.run {
            editName.setText(currAddress.name)
            editPhone.setText(currAddress.phone)
            editArea.setText(currAddress.areaString)
            editAddress.setText(currAddress.address)
            defaultIcon.visibility = if (currAddress.defaultAddress) View.VISIBLE else View.GONE

            // These watchers are attached after the setText calls above, so filling the form does
            // not write back into the copy or toggle the save button.
            editName.addTextChangedListener(TextChangeWatcher {
                currAddress.name = it
                updateSaveButton()
            })
            editPhone.addTextChangedListener(TextChangeWatcher {
                currAddress.phone = it
                updateSaveButton()
            })
            editArea.setOnClickListener {
                CityDialogBuilder()
                    .initialValue(INITIAL_VALUE)
                    .onSelect(AreaSelectListener(this@AddressEditActivity, this))
                    .build().show(supportFragmentManager, "")
            }
            editAddress.addTextChangedListener(TextChangeWatcher {
                currAddress.address = it
                updateSaveButton()
            })
            defaultArea.setOnClickListener { onDefaultClick(it) }
            delete.visibility = if (!isAddMode()) View.VISIBLE else View.GONE
            delete.setOnClickListener(IndexedClickListener(this@AddressEditActivity, 1))
            save.setOnClickListener {
                onSaveClick(it)
            }
        }
    }

    // A new address needs to be complete, an existing one needs to differ from the original
    internal fun updateSaveButton() {
        binding.save.visibility =
            if (if (isAddMode()) {
                    currAddress.isComplete()
                } else {
                    currAddress.hasChange(address)
                }
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun onSaveClick(view: View) {
        if (!currAddress.isComplete()) {
            ToastUtils2.show("请填写完整的信息")
            return
        }
        if (!currAddress.isValid()) {
            ToastUtils2.show("请填写准确的手机号")
            return
        }

        // The flag is set when the coroutine starts and cleared in invokeOnCompletion, so a failed
        // or cancelled save also allows another attempt.
        if (saving) {
            ToastUtils2.show("正在保存中，请稍后～")
            return
        }

        lifecycleScope.launch(CoroutineConfig.handler) {
            saving = true
            // Each branch yields a Boolean: the update call's awaited result, or for a new address
            // whether the optional default call succeeded; errors from the update or add calls are
            // left to CoroutineConfig.handler.
            if (if (!isAddMode()) {
                    AddressApi.updateAddress(currAddress.id, currAddress.toMap()).await()
                } else {
                    val newAddress = AddressApi.addAddress(currAddress.toMap()).await()
                    kotlin.runCatching {
                        if (currAddress.defaultAddress) {
                            AddressApi.setDefaultAddress(newAddress.id).await()
                        }
                    }.onFailure {
                        ToastUtils2.show("地址已保存，设置默认地址失败")
                        finish()
                    }.isSuccess
                }
            ) {
                ToastUtils2.show("保存成功")
                finish()
            }
        }.invokeOnCompletion {
            saving = false
        }
    }

    private fun onDefaultClick(view: View) {
        // A new address only records the choice locally; onSaveClick sends it after the address is
        // created.
        if (isAddMode()) {
            currAddress.defaultAddress = !currAddress.defaultAddress
            binding.defaultIcon.visibility =
                (if (currAddress.defaultAddress) View.VISIBLE else View.GONE)
        } else {
            // An existing default cannot be cleared here, and a non-default address is changed on
            // the server before the icon updates.
            if (currAddress.defaultAddress) {
                ToastUtils2.show("至少存在一个默认地址")
                return
            }
            lifecycleScope.launch {
                kotlin.runCatching {
                    AddressApi.setDefaultAddress(currAddress.id).await()
                }.onSuccess {
                    ToastUtils2.show("设置成功")
                    currAddress.defaultAddress = true
                    binding.defaultIcon.visibility = (View.VISIBLE)
                }.onFailure {
                    ToastUtils2.show("设置失败")
                }
            }
        }
    }

    fun isAddMode(): Boolean {
        return address == null
    }

    private fun onDeleteClick(view: View) {
        // A new address has nothing on the server to delete.
        if (isAddMode()) {
            return
        }
        lifecycleScope.launch {
            kotlin.runCatching {
                AddressApi.deleteAddress(currAddress.id).await()
            }.onSuccess {
                finish()
            }.onFailure {
                ToastUtils2.show("删除失败")
            }
        }
    }

}
