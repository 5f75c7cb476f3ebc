/*
 * Collects a Context and a label, rejecting null in both setters, then builds a ComponentImpl from
 * them and the module. build fails through BuilderChecks.requireSet if either value is still
 * unset.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class ComponentBuilder implements BuilderStep {
   public final ModuleComponent module;
   public String label;
   public Context context;

   /**
    * The factory argument is not kept.
    */
   public ComponentBuilder(ModuleComponent module, ComponentFactory factory) {
      this.module = module;
   }

   @Override
   public final BuilderStep setContext(Context context) {
      Objects.requireNonNull(context);
      this.context = context;
      return this;
   }

   @Override
   public final ComponentBase build() {
      BuilderChecks.requireSet(this.context, Context.class);
      BuilderChecks.requireSet(this.label, String.class);
      return new ComponentImpl(this.module, this.context, this.label, null);
   }

   @Override
   public final BuilderStep setLabel(String label) {
      Objects.requireNonNull(label);
      this.label = label;
      return this;
   }
}
