/*
 * Wraps another Annotations and exposes only the annotations whose FqName passes a predicate. On
 * each call, iterator copies the passing delegate annotations into a new list. Lookups by name
 * check the predicate first and reach the delegate only when the name is accepted.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class FilteredAnnotations implements Annotations
{
  public final Annotations delegate;
  public final Function1<FqName, Boolean> predicate;

  public FilteredAnnotations(Annotations delegate, FqNameFilter predicate)
  {
    this.delegate = delegate;
    this.predicate = predicate;

  }

  @Override
  public Iterator<Annotation> iterator() {
    ArrayList finalList = new ArrayList();
    Iterator delegateIter = this.delegate.iterator();

    while (delegateIter.hasNext()) {
      Annotation anno = (Annotation)delegateIter.next();
      FqName fqName = anno.getFqName();
      // Annotations with a null FqName are dropped whatever the predicate would say.
      if ((fqName != null) &&((Boolean) this.predicate.invoke(fqName)).booleanValue()) finalList.add(anno);

    }

    return finalList.iterator();
  }

  // Reports true as soon as one delegate annotation passes the filter
  @Override
  public boolean isEmpty() {
    Iterable delegateIteratable = (Iterable) this.delegate;
    // A delegate that is an empty Collection skips iteration and returns false directly.
    if (!(delegateIteratable instanceof Collection) || (!((Collection)delegateIteratable).isEmpty())) {
      Iterator delegateIteratableIterator = delegateIteratable.iterator();
      while (delegateIteratableIterator.hasNext()) {
        FqName aFq = ((Annotation)delegateIteratableIterator.next()).getFqName();
        if (aFq != null && this.predicate.invoke(aFq).booleanValue()) return true;
      }
    }
    return false;
  }

  @Override
  public final Annotation findAnnotation(FqName fqName) {
    Intrinsics.checkNotNullParameter(fqName, "fqName");
    // A rejected name returns null without asking the delegate, even if the delegate holds that
    // annotation.
    if(this.predicate.invoke(fqName).booleanValue()) return this.delegate.findAnnotation(fqName);
    return null;

  }

  @Override
  public final boolean hasAnnotation(FqName fqName) {
    Intrinsics.checkNotNullParameter(fqName, "fqName");

    if (this.predicate.invoke(fqName).booleanValue()) {
      return this.delegate.hasAnnotation(fqName);
    }
    return false;
  }
}
