/*
 * Handles a launch from an incoming URL. It accepts the URL only if one of two matchers passes it,
 * records push-click tracking, then hands the URL to pageHelper for routing. When the intent is
 * null, the URL is empty, no matcher passes it, or routing fails, it opens HomeActivity instead.
 * Every outcome is logged through logEntryResult.
 */
package com.vallenix.android.wuniu.entry

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.common.BaseRuntime
import com.vallenix.android.log.logback.ExternalMarker
import com.vallenix.android.wuniu.home.HomeActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import org.slf4j.Logger

import unnamed.AppConstants
import unnamed.AppLogger
import unnamed.EmptyUtils
import unnamed.LogManager as EventLogger
import unnamed.MessageBuilder
import unnamed.PrefsCache
import unnamed.PushRouter
import unnamed.PushTracker
import unnamed.RouteCallback
import unnamed.StringUtils
import unnamed.UrlRequest
import unnamed.UserManager

class EntryActivity: BaseActivity() {
    companion object {
        /**
         * An empty msg or url is left out of the marker's extras, so passing "" records only the
         * other field.
         */
        fun logEntryResult(msg: String?, url: String?, isSuccess: Boolean) {
            val extra =
                mutableMapOf<String, String?>()
                    .apply {
                        if (!StringUtils.isEmpty(msg)) {
                            put("entry_msg", msg)
                        }
                        if (!StringUtils.isEmpty(url)) {
                            put("entry_url", url)
                        }
                    }
            val logger: Logger = AppLogger.getLogger()
            val marker: ExternalMarker = ExternalMarker.create("entry", extra)
            val message =
                if (isSuccess) "open successfully" else "open failed"
            logger.debug(marker, message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseRuntime.sendAppBroadcast("page.entry.enter")
        if (intent == null) {
            logEntryResult("intent is null", null, false)
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        } else {
            val urlStr = intent.dataString
            if (!StringUtils.isEmpty(urlStr)) {
                val uri = Uri.parse(urlStr)
                val matchers: List<UriMatcher> =
                    listOf(NonAccountUriMatcher(), BrowserUriMatcher())
                // A URI is accepted if either matcher passes it. For example, "/home" passes
                // NonAccountUriMatcher. "/browser?url=…" passes only through BrowserUriMatcher's
                // host check.
                if (!matchers.any { it.matches(uri) }) {
                    logEntryResult("unsupported url", urlStr, false)
                    startActivity(Intent(this, HomeActivity::class.java))
                    finish()
                    return
                }
                // Push tracking happens before routing, so a push click is recorded even when
                // routing then fails.
                parseUri(Uri.parse(urlStr))
                val success = pageHelper.route(
                    this, UrlRequest.Builder().url(urlStr).build(),
                    RouteCallback(this)
                )
                // Zero resources turn off the transition animation.
                overridePendingTransition(0, 0)
                if (!success) {
                    startActivity(Intent(this, HomeActivity::class.java))
                }
                // On success the message is "", which logEntryResult drops, so only the URL is
                // logged.
                logEntryResult(if (success) "" else "route failed", urlStr, success)
            } else {
                logEntryResult("url is empty", null, false)
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            }
        }
    }

    interface UriMatcher {
        fun matches(uri: Uri): Boolean
    }

    /**
     * Accepts only a path of exactly "/browser" whose "url" query parameter has an app-domain
     * host.
     */
    private class BrowserUriMatcher(): UriMatcher {
        override fun matches(uri: Uri): Boolean {
            if (uri.path.isNullOrBlank() || uri.path != "/browser") {
                return false
            }

            val url = uri.getQueryParameter("url")
            if (EmptyUtils.isEmpty(url)) {
                return false
            }
            val host = Uri.parse(url).host ?: return false
            val domain = AppConstants.getDomain()
            // The dot in the suffix means a bare suffix match fails. With domain "example.com",
            // "m.example.com" passes, but "badexample.com" does not.
            return host == domain || host.endsWith(".$domain")
        }
    }

    /**
     * Accepts any non-blank path except account, login and browser paths.
     */
    private class NonAccountUriMatcher(): UriMatcher {
        override fun matches(uri: Uri): Boolean {
            val path = uri.path
            // contains() rejects these segments anywhere in the path. For example, "/user/login/x"
            // is rejected.
            if (path.isNullOrBlank() || path.contains("/account") || path.contains("/login")) {
                return false
            }
            // After trailing slashes are trimmed, "/Browser/" is rejected too. Browser links
            // therefore pass only through BrowserUriMatcher's host check.
            if (path.trimEnd('/').equals("/browser", ignoreCase = true)) {
                return false
            }
            return true
        }
    }

    private fun parseUri(uri: Uri) {
        // Acts only when click_channel equals "push" and push_id is non-empty.
        if (StringUtils.isEqual(uri.getQueryParameter("click_channel"), "push")) {
            val pushId = uri.getQueryParameter("push_id")
            if (!StringUtils.isEmpty(pushId)) {
                val pushRouter = PushRouter.getInstance()
                // The user id comes from prefs. The current user's id, or zero, is used as the
                // default.
                val userId: Long =
                    PrefsCache.get(
                        "business.common.pref", "common_user_id",
                        UserManager.getInstance().userIdOrZero.toLong()
                    ) as Long
                // The mark-clicked request runs on io and is not awaited, so its outcome does not
                // affect routing.
                MessageBuilder.getInstance().markPushClicked(
                    userId,
                    pushId
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe()
                val data = HashMap<String, String?>()
                data["push_id"] = pushId
                data["push_url"] = uri.toString()
                EventLogger.getInstance().log("push", "opened EntryActivity by clicking push", data)
                // The tracker collects push_id and jump_url before sending them under
                // "fb_push_click".
                val tracker: PushTracker = PushTracker.getInstance()
                tracker.put("push_id", pushId)
                tracker.put("jump_url", uri.toString())
                tracker.send("fb_push_click")
            }
        }
    }

}
