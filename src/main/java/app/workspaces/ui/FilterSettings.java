/*
 * Builds the filter-sheet item list from a fixed table of display labels and filter keys. It
 * produces one FilterItem per table entry, in table order, with the three hide filters
 * preselected.
 */
package app.workspaces.ui;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Single source of truth for filter-sheet items: labels mapped to their filter keys.
 */
public abstract class FilterSettings {
    /**
     * Kotlin mapOf keeps insertion order, so buildFilters emits items in the order written here. A
     * duplicate label would keep only its last key.
     */
    public static final Object labelToKeyMap = MapsKt.mapOf(
            new Pair("Liked", "isLiked"),
            new Pair("Hide Disliked", "hideDisliked"),
            new Pair("Hide Stems", "hideGenStems"),
            new Pair("Hide Clips From Edit Mode", "hideStudioClips"),
            new Pair("Public", "isPublic"),
            new Pair("Uploads", "isUploadedAudio"),
            new Pair("Full Songs", "isFullSong"),
            new Pair("Extensions", "isExtend"),
            new Pair("Covers", "isCover"),
            new Pair("Personas", "isPersona"));

    /**
     * Holds seven of the ten keys; the three hide keys are not in it.
     */
    public static final List booleanKeys = CollectionsKt.listOf(new String[]{
            "isLiked", "isPublic", "isUploadedAudio", "isFullSong",
            "isExtend", "isCover", "isPersona"});

    public static final ImmutableList buildFilters() {
        Object map = FilterSettings.labelToKeyMap;
        // Sized to the map up front, since exactly one item is added per entry.
        ArrayList list = new ArrayList<>(((Map) map).size());
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) map).entrySet()) {
            String label = (String) entry.getKey();
            String key = (String) entry.getValue();
            // The "hide" filters start out selected.
            boolean isSelected;
            // Example: "Hide Stems" maps to hideGenStems and yields a selected item, while
            // "Covers" maps to isCover and falls to default, unselected.
            switch (key) {
                case "hideStudioClips":
                case "hideDisliked":
                case "hideGenStems":
                    isSelected = true;
                    break;
                default:
                    isSelected = false;
            }
            list.add(new FilterItem(label, key, isSelected));
        }
        return ExtensionsKt.toImmutableList(list);
    }
}
