/*
 * Links a child job to its parent: cancelling this node notifies the parent through the stored
 * children object, and cancelParent passes a child's failure cause to the parent's childCancelled,
 * returning its answer.
 */
package unnamed;

public final class ChildJobNode extends JobNode implements ChildHandle {

    public final JobChildren children;

    public ChildJobNode(ParentJob parentJob
         ) {

        this.children=parentJob;
    }

    @Override
    public final void onCancelled(Throwable cause) {

        ParentJob job= getParentJob();

        children.notifyParent(job);
    }



    @Override
    public final Job getParent() {
        return getParentJob();
    }

    @Override
    public final boolean cancelParent(Throwable cause) {

        ParentJob job= getParentJob();

        return job.childCancelled(cause);
    }

    /**
     * Function-style entry point: the argument must be a Throwable or null and is routed to
     * onCancelled; Unit is returned to fit the Kotlin function type.
     */
    @Override
    public final Object invoke(Object cause) {
        onCancelled((Throwable) cause);
        return Unit.INSTANCE;
    }

}
