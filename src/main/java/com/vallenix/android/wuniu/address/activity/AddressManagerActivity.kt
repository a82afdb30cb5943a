/*
 * Shows the user's delivery addresses, in choose mode when the injected mode is "choose" and in
 * manage mode otherwise. Every onResume fetches the list from AddressApi, hands it to
 * AddressAdapter and shows the empty view when the list is empty. Rows report taps through two
 * lambdas. A tap on the default area sets that address as default under a loading dialog, then
 * reloads. A row tap either returns the chosen id and finishes, or opens the edit route with the
 * Address.
 */
package com.vallenix.android.wuniu.address.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.common.BaseRuntime
import com.vallenix.android.retrofit.extension.await
import com.vallenix.android.router.annotation.RequestParam
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.viewbinding.ViewBinding
import com.vallenix.android.wuniu.address.data.Address
import com.vallenix.android.wuniu.address.databinding.WuniuAddressManagerActivityBinding
import com.vallenix.android.wuniu.address.databinding.WuniuAddressManagerItemBinding
import kotlinx.coroutines.launch
import unnamed.AddressApi
import unnamed.AddressEditClickListener
import unnamed.BindingAdapter
import unnamed.LocalBroadcast
import unnamed.Router
import unnamed.UrlRequest
import unnamed.CoroutineConfig

@Route("/user/address")
class AddressManagerActivity : BaseActivity() {
    @ViewBinding
    private lateinit var binding: WuniuAddressManagerActivityBinding
    /**
     * Any value other than "choose", including this default, gives manage mode.
     */
    @RequestParam
    private var mode: String = "normal"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.titleView.text = "${if (isChooseMode) {"选择"} else {"管理"}}收货地址"

        binding.emptyContainer.titleView.text = "暂无地址"
        binding.emptyContainer.subTitleView.visibility = View.VISIBLE
        binding.emptyContainer.subTitleView.text = "点击下方按钮, 快去添加吧!"

        val manager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter =
            AddressAdapter(
                onSetDefault = { address: Address ->
                    if (!address.defaultAddress) {
                        dialogManager.showLoading(this, "")
                        // invokeOnCompletion runs when the job ends normally, fails or is
                        // cancelled, so the loading dialog is dismissed in each case.
                        lifecycleScope.launch(CoroutineConfig.handler) {
                            AddressApi.instance.setDefaultAddress(address.id).await()
                            // Reloads so the default marker moves to the newly chosen row.
                            initLoad()
                        }.invokeOnCompletion {
                            dialogManager.dismissLoading()
                        }
                    }
                },
                onItemClick = {
                    if (isChooseMode) {
                        // The chosen id goes to the calling screen as the activity result and,
                        // through the local broadcast below, to any other listeners.
                        setResult(RESULT_OK, Intent().putExtra("selected_address_id", it.id))
                        // The broadcast is given the same extra key as the result, so both
                        // receivers read "selected_address_id".
                        val fillExtras: (Intent) -> Unit = { intent ->
                            intent.putExtra("selected_address_id", it.id)
                        }
                        // Tell other screens which address was chosen
                        if (!"broadcast.address.selected".isBlank()) {
                            val broadcast = Intent("broadcast.address.selected")
                            fillExtras(broadcast)
                            LocalBroadcast.getInstance(BaseRuntime.getRuntime().application).sendBroadcast(broadcast)
                        }
                        // Finishes only after both the result and the broadcast are sent.
                        finish()
                    } else {
                        val router = Router.getInstance()
                        val builder = UrlRequest.Builder()
                        builder.url = "/user/edit/address"
                        // Passes the whole Address object to the edit screen, not just its id.
                        builder.params.put("address", it)
                        router.open(this, builder.build())
                    }
                }
            )
        binding.addButton.setOnClickListener(AddressEditClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate and again on each return to the screen, so edits made on the edit
        // screen show up without any other refresh.
        initLoad()
    }

    private fun initLoad() {
        lifecycleScope.launch(CoroutineConfig.handler) {
            // If the request throws, the lines after await do not run, and the list and empty view
            // keep their previous state.
            val addresses = AddressApi.instance.listAddresses().await()
            binding.emptyContainer.root.visibility = if (addresses.isEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            (binding.recyclerView.adapter as? AddressAdapter)?.setData(addresses)
        }
    }

    class AddressAdapter(
        private val onSetDefault: (Address) -> Unit,
        private val onItemClick: (Address) -> Unit
    ): BindingAdapter<Address, WuniuAddressManagerItemBinding>(WuniuAddressManagerItemBinding::class.java) {
        /**
         * Listeners are set again on every bind, so a recycled row's taps always act on its
         * current item.
         */
        override fun bindItem(binding: WuniuAddressManagerItemBinding, item: Address) {
            with(binding) {
                defaultIcon.isSelected = item.defaultAddress
                defaultText.visibility = if (item.defaultAddress) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                name.text = item.name
                phone.text = item.phone
                // For example, province A, city B, county C and street D display as "A B C D".
                address.text = "${item.province} ${item.city} ${item.county} ${item.address}"
                defaultArea.setOnClickListener {
                    onSetDefault(item)
                }
                root.setOnClickListener {
                    onItemClick(item)
                }
            }
        }
    }

    /**
     * Compared on each access, so it always reflects the current mode.
     */
    private val isChooseMode: Boolean
        get() = mode == "choose"
}
