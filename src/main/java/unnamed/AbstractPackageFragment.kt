/*
 * Base package fragment that keeps its qualified name, casts the inherited container to
 * ModuleDescriptor, routes visitors to visitPackageFragment, and reports a description built once
 * at construction.
 */
package unnamed

public abstract class AbstractPackageFragment(
    module: ModuleDescriptor,
    fqName: FqName
) : ContainedDeclarationDescriptor(module, Annotations.EMPTY, fqName.g(), SourceElement.a), PackageFragment {

    final override val fqName: FqName = fqName
    private val description: String = "package $fqName of $module"

    final override fun getModule(): ModuleDescriptor = super.getModule() as ModuleDescriptor
    final override fun <R, D> accept(visitor: DescriptorVisitor<R, D>, data: D): R = visitor.visitPackageFragment(this, data)

    override fun getSource(): SourceElement = SourceElement.a
    override fun toString(): String = description
}
