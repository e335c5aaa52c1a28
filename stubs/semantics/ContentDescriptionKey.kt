// Stands for androidx.glance.semantics.SemanticsProperties.ContentDescription (the content-description key).
package semantics

val ContentDescriptionKey = androidx.glance.semantics.SemanticsProperties.ContentDescription
