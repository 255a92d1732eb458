/*
 * Supplies the default CreationExtras used when creating view models.
 */
package androidx.lifecycle;

public interface CreationExtrasOwner {
    androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras();
}
