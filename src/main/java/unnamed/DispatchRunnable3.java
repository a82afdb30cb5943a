/*
 * Runnable whose kind picks one action on target: 0 invalidates an activity's options menu, 1
 * cancels a Future with interruption, 2 delivers a chrome client's file result, and any other kind
 * treats target as a list of RouteMeta and logs pairs of routes whose path patterns overlap.
 * Target must have the type its kind expects, or the cast throws ClassCastException.
 */
package unnamed;

import android.util.Log;

import androidx.activity.ComponentActivity;

import com.vallenix.android.kefu.udesk.home.KefuWebActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ComponentActivity) this.target).invalidateOptionsMenu();
                break;
            case 1:
                ((java.util.concurrent.Future) this.target).cancel(true);
                break;
            case 2:
                ((KefuWebActivity.UdeskChromeClient) this.target).deliverFileResult();
                break;
            default:
                List<RouteMeta> list = (List) this.target;
                // Each unordered pair is checked once because i2 starts after i, so 4 routes give
                // 6 comparisons.
                for (int i = 0; i < list.size(); i++) {
                    for (int i2 = i + 1; i2 < list.size(); i2++) {
                        RouteMeta p1 = list.get(i);
                        RouteMeta p2 = list.get(i2);
                        String scheme = p1.pathRegex;
                        String other = p2.pathRegex;
                        boolean isSame = false;
                        String[] split1 = scheme.split("/");
                        String[] split2 = other.split("/");
                        // Paths can overlap only with equal segment counts. A segment counts as
                        // matching when it is equal, when both sides are regex segments, or when
                        // one side's regex fully matches the other's text, since Pattern.matches
                        // needs a whole-string match.
                        if (split1.length == split2.length) {
                            int i3 = 0;
                            for (int i4 = 0; i4 < split1.length; i4++) {
                                if (!Objects.equals(split1[i4], split2[i4])) {
                                    boolean p1IsRegexPart = RoutePaths.isRegexSegment(split1[i4]);
                                    boolean p2IsRegexPart = RoutePaths.isRegexSegment(split2[i4]);
                                    if ((p1IsRegexPart && p2IsRegexPart) || (p1IsRegexPart && Pattern.matches(split1[i4], split2[i4])) || (p2IsRegexPart && Pattern.matches(split2[i4], split1[i4]))) {
                                        i3++;
                                    }
                                } else {
                                    i3++;
                                }
                            }
                            // A single unmatched segment keeps the pair from being reported.
                            if (i3 == split1.length) {
                                isSame = true;
                            }
                        }
                        if (isSame) {
                            // A differing priority, or the same target class, gives a warning;
                            // equal priority with different target classes is logged as a possible
                            // conflict.
                            if (p1.priority != p2.priority || p1.targetClass == p2.targetClass) {
                                Log.w("Router", String.format("路径相似，优先级不同：(%s) 和 (%s)", p1, p2));
                                // An error is added when the path with the larger matchDegree also
                                // has the larger priority value, e.g. degrees 3 and 2 with
                                // priorities 5 and 1.
                                if ((RoutePaths.matchDegree(p1.pathRegex) > RoutePaths.matchDegree(p2.pathRegex) && p2.priority < p1.priority) || (RoutePaths.matchDegree(p2.pathRegex) > RoutePaths.matchDegree(p1.pathRegex) && p1.priority < p2.priority)) {
                                    Log.e("Router", String.format("路径匹配度和优先级设置冲突：(%s) 和 (%s)", p1, p2));
                                }
                            } else {
                                Log.e("Router", String.format("路径定义可能冲突：(%s) 和 (%s)", p1, p2));
                            }
                        }
                    }
                }
                break;
        }

    }
}
