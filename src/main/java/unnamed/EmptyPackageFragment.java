/*
 * Package fragment that holds nothing for a given fqName. Member lookup through e returns null,
 * and v, z and getAnnotations each return the shared empty list. Identity rests only on fqName.
 */
package unnamed;

import java.util.Collection;

import kotlin.collections.EmptyList;

public final class EmptyPackageFragment extends z20 implements bE {
    public final Qv fqName;

    public EmptyPackageFragment(Qv fqName) {
        SC.f(fqName, "fqName");
        this.fqName = fqName;
    }

    @Override
    public void n() {
    }

    @Override
    public tD e(Qv fqName) {
        SC.f(fqName, "fqName");
        return null;
    }

    @Override
    public EmptyList v(Bw nameFilter) {
        SC.f(nameFilter, "nameFilter");
        return EmptyList.INSTANCE;
    }

    @Override
    public EmptyList z() {
        return EmptyList.INSTANCE;
    }

    @Override
    public Qv d() {
        return this.fqName;
    }

    @Override
    public Collection getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        // The text is built as the class name from ClassNameAppender, then ": ", then fqName.
        ClassNameAppender.append(EmptyPackageFragment.class, b, ": ");
        b.append(this.fqName);
        return b.toString();
    }

    @Override
    public int hashCode() {
        return this.fqName.hashCode();
    }

    /**
     * Two fragments are equal when SC.a reports their fqName values equal, which matches hashCode
     * being taken from fqName alone.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof EmptyPackageFragment)) {
            return false;
        }
        EmptyPackageFragment emptyPackageFragment = (EmptyPackageFragment) obj;
        if (!SC.a(this.fqName, emptyPackageFragment.fqName)) {
            return false;
        }
        return true;
    }
}
