package tableinfo

import androidx.room.util.TableInfo

/** A table column as Room compares it; the arguments come in the order the schema checks give them. */
typealias HookClipController = TableInfo.Column

fun HookClipController(
    primaryKeyPosition: Int,
    createdFrom: Int,
    name: String,
    type: String,
    defaultValue: String?,
    notNull: Boolean,
): TableInfo.Column = TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
