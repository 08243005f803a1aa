package app.create

/**
 * The create screen's pager pages, in page order: text prompt, then camera.
 */
enum class CreateMode {
    TEXT,
    CAMERA,
}
