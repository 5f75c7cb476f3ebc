/*
 * Gathers a sequence number and a label, then builds a SequenceComponent with the module and
 * parent given at construction. setLabel rejects null, and build fails through
 * BuilderChecks.requireSet if either value is unset.
 */
package unnamed;

import java.util.Objects;

public final class SequenceBuilder implements SequenceStep {
   public final ModuleComponent module;
   /**
    * Boxed, so null stands for not yet set.
    */
   public Long sequence;
   public String label;
   public final ParentModule parent;

   public SequenceBuilder(ModuleComponent module, ParentModule parent, SequenceArgs args) {
      this.module = module;
      this.parent = parent;
   }

   @Override
   public final SequenceStep setSequence(long sequence) {
      this.sequence = sequence;
      return this;
   }

   @Override
   public final SequenceResult build() {
      BuilderChecks.requireSet(this.sequence, Long.class);
      BuilderChecks.requireSet(this.label, String.class);
      return new SequenceComponent(this.module, this.parent, this.sequence, this.label, null);
   }

   @Override
   public final SequenceStep setLabel(String label) {
      Objects.requireNonNull(label);
      this.label = label;
      return this;
   }
}
