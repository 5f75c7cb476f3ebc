/*
 * Returns the application's package name from the supplied context provider. The provider must be
 * an ApplicationContextProvider, or the cast throws, and a null name fails the check.
 */
package unnamed;

public final class PackageNameProvider implements InstanceFactory {
    public final InstanceProvider contextProvider;

    public PackageNameProvider(InstanceProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final String get() {
        String packageName = ((ApplicationContextProvider) contextProvider).getContext().getPackageName();
        NullChecks.checkNotNull(packageName);
        return packageName;
    }
}
