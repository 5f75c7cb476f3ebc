/*
 * Collects a module and a dependency through fluent setters that return the same builder. build()
 * checks that both were supplied and then creates a ComponentImpl from the fixed parent, the two
 * values, and new ConfigHelper and ServiceHelper instances, passing null for the last three
 * arguments.
 */
package unnamed;

public final class ComponentBuilder2 implements ComponentBuilderContract{
	public final ParentComponent parent;
	public Module module;
	public Dependency2 dependency;
	
	public ComponentBuilder2(ParentComponent parent, ModuleFactory moduleFactory) {
	      this.parent = parent;
	 }

	@Override
	public final ComponentBuilderContract withDependency(Dependency2 dependency) {
	      this.dependency = dependency;
	      return this;
	   }

	@Override
	public final ComponentBuilderContract withModule(Module module) {
	      this.module = module;
	      return this;
	   }

	@Override
	public final ComponentInstance build() {
	      // Both withModule and withDependency must have been called before build; each value is
	      // checked together with its class.
	      BuilderPreconditions.checkBuilderRequirement(this.module, Module.class);
	      BuilderPreconditions.checkBuilderRequirement(this.dependency, Dependency2.class);
	      Dependency2 dependency = this.dependency;
	      Module module = this.module;
	      // Each build call creates its own helper instances, so components from repeated builds
	      // do not share them.
	      ConfigHelper configHelper = new ConfigHelper();
	      ServiceHelper serviceHelper = new ServiceHelper();
	      ParentComponent parent = this.parent;
	      ComponentImpl component = new ComponentImpl(parent, dependency, configHelper, serviceHelper, module, null, null, null);
	      return component;
	   }
}
