/*
 * Lets the user type a new nickname, capped in length and counted as they type, and sends it to
 * the server on save. The trimmed text is checked for being empty, a loading dialog covers the
 * request, and the server's message is shown; only a successful answer sets RESULT_OK and closes
 * the page.
 */
package com.vallenix.android.wuniu.mine.profile.nickname

import unnamed.CoroutineConfig
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.retrofit.extension.awaitBody
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.viewbinding.ViewBinding
import com.vallenix.android.wuniu.common.user.UserApi
import com.vallenix.android.wuniu.common.user.UserLogic
import com.vallenix.android.wuniu.mine.databinding.WuniuProfileNicknameActivityBinding
import kotlinx.coroutines.launch
import unnamed.ToastUtils2

/**
 * Changing the nickname: the new one goes to review at the server, which the profile shows
 * as pending; the page closes with RESULT_OK once the server took it.
 */
@Route("/user/edit/nickname")
class NicknameEditActivity : BaseActivity() {

    @Suppress("unused")
    @ViewBinding
    private lateinit var binding: WuniuProfileNicknameActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lines below use binding, so it must be filled by the time this call returns.
        super.onCreate(savedInstanceState)
        // MAX_LENGTH both caps the input here and is the denominator of the counter.
        binding.editView.filters = arrayOf(InputFilter.LengthFilter(MAX_LENGTH))
        binding.editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.countView.text = "${s?.length ?: 0}/$MAX_LENGTH"
            }
        })
        // Set after the watcher is added, so the counter already shows the current length, such as
        // 4/12 for a four-character nickname.
        binding.editView.setText(UserLogic.currentUser?.nickname ?: "")
        binding.hintView.text = "新昵称审核通过后生效"
        // Trimming turns a nickname of only spaces into an empty one, which save rejects.
        binding.saveButton.setOnClickListener { save(binding.editView.text.toString().trim()) }
    }

    fun save(nickname: String) {
        if (nickname.isEmpty()) {
            ToastUtils2.show("昵称不能为空")
            return
        }
        dialogManager.showLoading(this, "")
        // The loading dialog is dismissed when the coroutine ends in any way: success, the early
        // return on failure, or cancellation with the lifecycle.
        lifecycleScope.launch(CoroutineConfig.handler) {
            val result = try {
                // Any exception from the request or body parsing becomes null and the generic
                // failure toast.
                UserApi.INSTANCE.updateNickname(nickname).awaitBody()
            } catch (e: Throwable) {
                null
            }
            if (result == null) {
                ToastUtils2.show("修改失败请稍后重试")
                return@launch
            }
            // The server's message is shown whether or not it accepted the nickname; a refusal
            // leaves the page open.
            ToastUtils2.show(result.msg)
            if (result.isSuccess) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }.invokeOnCompletion { dialogManager.dismissLoading() }
    }

    companion object {
        const val MAX_LENGTH = 12
    }
}
