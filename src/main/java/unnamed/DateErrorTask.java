/*
 * Runnable that formats timeMillis as a date, swaps its spaces for non-breaking spaces so the date
 * stays on one line, fills it into the owner's d pattern with String.format, passes the result to
 * setError on owner.a and then calls owner.a().
 */
package unnamed;

public final class DateErrorTask implements Runnable {
    public final com.google.android.material.datepicker.a owner;
    public final long timeMillis;

    public DateErrorTask(com.google.android.material.datepicker.a owner, long timeMillis) {
        this.owner = owner;
        this.timeMillis = timeMillis;
    }

    @Override
    public final void run() {
        com.google.android.material.datepicker.a owner = this.owner;
        Object[] args = {DateRangeFormatter.formatSmartDate(timeMillis).replace(' ', '\u00a0')};
        String errorMessage = String.format(owner.d, args);
        owner.a.setError(errorMessage);
        owner.a();
    }
}
