/*
 * Runs one file translation as a flow. The start and error handlers get the view model, and each
 * emitted value goes to an AppOpenLoadedAction along with the path and output language.
 */
package filepicker

import flow.AppOpenLoadedAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart
import translate.FileTranslateRequest
import translate.FileTranslateTask
import util.catchFlow

suspend fun Any.translateRequest(path: String, languageOutput: String, limit: Long?, viewModel: SelectFileViewModel){
    FileTranslateTask().buildFlow(FileTranslateRequest(path, languageOutput, limit))
        .onStart(StartTaskCoroutine(viewModel, null) as suspend FlowCollector<Any?>.() -> Unit).catchFlow(
            ErrorHandlerCoroutine(
                viewModel, null
            ) as suspend (Throwable) -> Unit
        ).collect(AppOpenLoadedAction(viewModel, path,languageOutput, 1))
}
