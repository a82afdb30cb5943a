/*
 * Assembles the deserialization components for built-in declarations in the constructor and stores
 * them on the object before it returns. The storage manager, module and module descriptor go to
 * the superclass first. The components are then built from the built-ins protocol singleton, a
 * provider finder wrapping this object and this object itself, the default configuration, an empty
 * tracker, and two descriptor factories on the same storage manager and module descriptor. The
 * caller's not-found class, class-part and filter providers, the protocol's extensions, the type
 * checker and the conversion resolver are also passed in.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer;
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

/**
 * 组装内置类型的反序列化组件
 */
public final class BuiltInsDeserializer
    extends kotlin.reflect.jvm.internal.impl.serialization.deserialization.a {

  public BuiltInsDeserializer(
      LockBasedStorageManager storageManager, ModuleSource module,
      kotlin.reflect.jvm.internal.impl.descriptors.impl.c moduleDescriptor,
      NotFoundClasses notFoundClassProvider,
      JvmBuiltInsCustomizer additionalClassPartsProvider,
      JvmBuiltInsCustomizer platformDependentDeclarationFilter,
      kotlin.reflect.jvm.internal.impl.types.checker.g kotlinTypeChecker,
      ConversionResolver samConversionResolver) {
    super(storageManager, module, moduleDescriptor);
    // One protocol instance feeds both the object built with the not-found class provider and the
    // extension list passed further down.
    BuiltInsProtocol protocol = BuiltInsProtocol.INSTANCE;
    DeserializerComponents components = new DeserializerComponents(storageManager, moduleDescriptor,
        new ProviderFinder(this),
        new kotlin.reflect.jvm.internal.impl.serialization.deserialization.c(moduleDescriptor,
            notFoundClassProvider,
            protocol),
        this,
        DeserializationConfig.DEFAULT,
        DeserializationTracker.Empty.INSTANCE,
        (Iterable) CollectionUtils.listOf(new DescriptorFactory[]{
            new kotlin.reflect.jvm.internal.impl.builtins.functions.a(storageManager, moduleDescriptor),
            new kotlin.reflect.jvm.internal.impl.builtins.jvm.a(storageManager, moduleDescriptor)
        }),
        notFoundClassProvider,
        additionalClassPartsProvider,
        platformDependentDeclarationFilter,
        protocol.extensions,
        kotlinTypeChecker,
        samConversionResolver,
        null,
        786432);
    d = components;
  }

}
