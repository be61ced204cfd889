/*
 * Shared contract through which album preview pages expose the entity they show.
 */
package album.preview

import com.obvario.mrzy.ui.teacher.classes.entity.BelreBexPhotoEntity

interface AlbumEntityHolder {
    val  entity: BelreBexPhotoEntity
}
