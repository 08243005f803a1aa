package app.share

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * 状态变化时同步可见性动画
 * - T 状态数据类型
 * - keySelector 用于比较新旧状态的键
 * - target 新的状态值
 * - predicate 判断状态是否应该可见
 * - visibilityAnimator 可见性动画状态(控制 ui 显示/隐藏)
 * - currentProvider 当前已处理的状态
 */
@OptIn(ExperimentalMaterial3Api::class) // SheetState stands for the first commit's BooleanStateSource
internal suspend fun <T> CoroutineScope.StateSyncEffect(
    keySelector   : ((T) -> Any?)?,
    target        : T,
    predicate     : ((T) -> Boolean),
    visibilityAnimator : SheetState,
    currentProvider   : MutableState<T>,
) {
    // 检查是否为新的状态（未提供 keySelector 时一律视为新状态）
    val isNewD = !(keySelector != null && keySelector(currentProvider.value) == keySelector(target))

    // 判断旧状态是否可见，以及新状态应该可见
    val wasVisibleLocalized = predicate(currentProvider.value)
    // Both checks are done before currentProvider is overwritten, because the old value is needed
    // for wasVisibleLocalized.
    val isVisibleRemote = predicate(target)

    // 如果旧状态可见且状态是新的，则先触发退出动画
    if (wasVisibleLocalized && isNewD) {
        // Hides only when the old state was visible and the key changed; keeping the same key
        // leaves a visible item shown without an exit animation.
        visibilityAnimator.hide()
    }

    // 更新引用
    currentProvider.value = target

    // 如果新状态应该可见，则触发进入动画
    if (isVisibleRemote) {
        // Runs after the reference is updated, so whatever the animator shows already sees the new
        // target.
        visibilityAnimator.show()
    }
}
