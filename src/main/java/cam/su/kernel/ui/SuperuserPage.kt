package cam.su.kernel.ui

import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import unnamed.AppGroup
import unnamed.AppGroupContent
import unnamed.IconLoader
import unnamed.KeyedComposable
import unnamed.NavigationController
import unnamed.SuperuserViewModel
import unnamed.TemplateItem

/**
 * The superuser page's items: a row a UID. A shared user's row (its apps' count) opens to a row for each of its
 * apps; an app's row opens the app page.
 */
@Composable
fun superuserItems(model: SuperuserViewModel): List<Any> {
    val groups by model.groups.collectAsState()
    var open by remember { mutableStateOf(emptyList<Int>()) }
    val navigator = NavigationController.LOCAL.current
    return remember(groups, open, navigator) {
        groups.flatMap { group ->
            if (group.apps.size == 1) {
                listOf(AppRow(appRow(group.apps[0], false)) { navigator.navigate(AppDestination(group.apps[0], model::refresh)) })
            } else {
                val uid = group.uid
                val header = AppRow(groupRow(group)) { open = if (uid in open) open - uid else open + uid }
                if (uid !in open) listOf(header)
                else listOf(header) + group.apps.map { app -> AppRow(appRow(app, true)) { navigator.navigate(AppDestination(app, model::refresh)) } }
            }
        }
    }
}

// An app's row; inside an opened group (expanded) its second line is only the package name.
private fun appRow(app: TemplateItem, expanded: Boolean): AppGroupContent {
    val uid = app.uid
    return AppGroupContent(
        AppIcon(app.packageInfo.applicationInfo!!), app.info.label, expanded, app.info.packageName, false,
        app.packageInfo.versionName ?: "", app.packageInfo.longVersionCode, "", listOf(app), uid / 100000, uid % 100000, uid,
    )
}

// A shared user's row: its apps' names, the shared user and how many apps it holds.
private fun groupRow(group: AppGroup): AppGroupContent {
    val uid = group.uid
    return AppGroupContent(
        AppIcon(group.apps[0].packageInfo.applicationInfo!!), group.name, false, "", true, "", 0L, group.sharedUserId,
        group.apps, uid / 100000, uid % 100000, uid,
    )
}

/** One row of the list: the tree's row content in a clickable Row, as a block of the page scaffold. */
private fun AppRow(content: AppGroupContent, onClick: () -> Unit) = TreeItem {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        @Suppress("UNCHECKED_CAST")
        (KeyedComposable.toReal(content) as @Composable RowScope.() -> Unit)()
    }
}

/** The row's icon slot: the app's icon (IconLoader kind 0), once drawn. */
private fun AppIcon(app: ApplicationInfo) = TreeItem {
    val context = LocalContext.current
    val size = with(LocalDensity.current) { 40.dp.roundToPx() }
    val icon = remember(app.packageName) { mutableStateOf<Bitmap?>(null) }
    LaunchedEffect(app.packageName) { IconLoader(context, app, size, icon).invoke(null) }
    val bitmap = icon.value
    if (bitmap != null) Image(bitmap.asImageBitmap(), null, Modifier.size(40.dp)) else Box(Modifier.size(40.dp))
}
