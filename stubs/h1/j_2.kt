// Stands for emoji2's EmojiCompatInitializer background load (the default font-provider config loads the
// metadata, then the executor shuts down). The loader's context and the config's loader are read by reflection
// (private and protected there).
package h1

import android.content.Context
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import java.util.concurrent.ThreadPoolExecutor

class j_2(
    private val loader: Any,
    private val callback: EmojiCompat.MetadataRepoLoaderCallback,
    private val executor: ThreadPoolExecutor,
) : Runnable {
    override fun run() {
        try {
            val context = loader.javaClass.getDeclaredField("context").apply { isAccessible = true }.get(loader) as Context
            val config = DefaultEmojiCompatConfig.create(context)
                ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
            config.setLoadingExecutor(executor)
            val repoLoader = EmojiCompat.Config::class.java.getDeclaredMethod("getMetadataRepoLoader")
                .apply { isAccessible = true }.invoke(config) as EmojiCompat.MetadataRepoLoader
            repoLoader.load(
                object : EmojiCompat.MetadataRepoLoaderCallback() {
                    override fun onLoaded(metadataRepo: MetadataRepo) {
                        try {
                            callback.onLoaded(metadataRepo)
                        } finally {
                            executor.shutdown()
                        }
                    }

                    override fun onFailed(throwable: Throwable?) {
                        try {
                            callback.onFailed(throwable)
                        } finally {
                            executor.shutdown()
                        }
                    }
                },
            )
        } catch (t: Throwable) {
            callback.onFailed(t)
            executor.shutdown()
        }
    }
}
