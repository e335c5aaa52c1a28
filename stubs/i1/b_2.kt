// Stands for androidx.emoji2.text.flatbuffer.MetadataList.
package i1

typealias b_2 = androidx.emoji2.text.flatbuffer.MetadataList
