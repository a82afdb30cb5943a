/*
 * Shows a slide human-verification dialog for a pending request on the current top activity. When
 * run, it first dismisses any earlier dialog held in SlideVerifyManager.currentDialog, but only if
 * that dialog is showing and its host activity is still alive. It then builds a new
 * SlideVerifyDialog, stores it as the current dialog, shows it and logs the request URL. The
 * shared verifySuccess flag and the request are handed to the result and close handlers, so the
 * verification outcome reaches whoever holds the same flag.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.blankj.utilcode.util.ActivityUtils
import com.vallenix.android.business.common.CommonInitializer
import com.vallenix.android.business.common.security.verification.SlideVerifyDialog
import com.vallenix.android.business.common.security.verification.SlideVerifyManager
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import okhttp3.Request

/**
 * 显示人机验证弹窗任务
 */
class ShowSlideVerifyTask(
    private val contextInfo: SlideVerifyManager.ContextInfo,
    private val verifySuccess: Ref.BooleanRef,
    private val request: Request
) : Runnable {
    override fun run() {
        // With no top activity the task does nothing: no dialog is dismissed, created or shown.
        ActivityUtils.getTopActivity()?.let { activity ->
            SlideVerifyManager.currentDialog?.run {
                // Finds the Activity behind a context and returns it only if ActivityUtils reports
                // it alive; otherwise it returns null.
                fun Context.getActivity(): Activity? {
                    val block = { c: Context ->
                        var context: Context? = c
                        val list = mutableListOf<Context>()
                        var activity: Activity? = null
                        while (activity == null && context is ContextWrapper) {
                            activity = when {
                                context is Activity -> context
                                // DecorContext is matched by class name. Its hosting activity is
                                // read reflectively from a weak reference; any exception gives
                                // null, so unwrapping continues.
                                context.javaClass.name == "com.android.internal.policy.DecorContext" -> {
                                    try {
                                        val field = context.javaClass.getDeclaredField("mActivityContext")
                                        field.isAccessible = true
                                        (field.get(context) as WeakReference<*>).get() as? Activity
                                    } catch (ignored: Exception) {
                                        null
                                    }
                                }
                                else -> null
                            }
                            // Each context is recorded before moving on. A null base, or one
                            // already visited, stops the walk. For example, a wrapper whose base
                            // is itself is added, seen again and breaks.
                            if (activity == null) {
                                list.add(context)
                                context = context.baseContext
                                if (context == null || context in list) {
                                    activity = null
                                    break
                                }
                            }
                        }
                        activity
                    }
                    val found = block.invoke(this)
                    if (ActivityUtils.isActivityAlive(found)) {
                        return found
                    }
                    return null
                }

                val dialogActivity = context?.getActivity()
                // The old dialog is closed only while its activity is alive and it is showing.
                if (ActivityUtils.isActivityAlive(dialogActivity) && isShowing)
                    dismiss()
            }
            val dialog = SlideVerifyDialog(
                activity,
                contextInfo.contextId,
                VerifyResultHandler(contextInfo, verifySuccess, request),
                VerifyCloseHandler(activity, request, contextInfo)
            )
            // It is stored before show() so that VerifyResultHandler can dismiss it through
            // currentDialog.
            SlideVerifyManager.currentDialog = dialog
            dialog.show()
            AppLogger.logger.debug(CommonInitializer.marker, "slideVerify showDialog: url = ${request.url}, contextId = ${contextInfo.contextId}")
        }
    }
}
