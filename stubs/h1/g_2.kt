// Stands for androidx.emoji2.text.EmojiCompat.MetadataRepoLoader, with its load bridged to the minified b.
package h1

import androidx.emoji2.text.EmojiCompat

interface g_2 : EmojiCompat.MetadataRepoLoader {
    fun b(callback: EmojiCompat.MetadataRepoLoaderCallback)

    override fun load(loaderCallback: EmojiCompat.MetadataRepoLoaderCallback) = b(loaderCallback)
}
