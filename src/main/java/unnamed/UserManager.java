/*
 * Process-wide holder of the current user: getUser loads the User from the preference cache on
 * first use and keeps it, and the id helpers and isLoggedIn all go through getUser, so any of them
 * may trigger that load.
 */
package unnamed;

import com.vallenix.android.wuniu.common.user.User;

public final  class UserManager {

    public static UserManager instance;

   public User user;

    public static UserManager getInstance() {
        // Checked before and again inside the class lock, so the lock is taken only while no
        // instance exists.
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    
    public final User getUser() {
        // Only a non-null result is kept: when nothing is stored or parsing throws, user stays
        // null and the next call tries to load again.
        if (this.user == null) {
            try {
                this.user = (User) PrefsCache.getParsed("business.common.pref", "login.user", User.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return this.user;
    }

   
    public final Long getUserId() {
        User user = getUser();
        return user != null ? Long.valueOf(user.getUserId()) : null;
    }

   
    /**
     * A missing user maps to 0, so callers cannot tell a logged-out state from a real id of 0.
     */
    public final long getUserIdOrZero() {
        Long userId = getUserId();
        return userId != null ? userId : 0;
    }

   
    /**
     * Logged in means only that getUser produced a User; nothing else is checked.
     */
    public final boolean isLoggedIn() {
        return getUserId() != null;
    }
}
