/*
 * Orders three kinds of objects by a date or sort key, and classId decides how both objects are
 * cast. 0 means ProjectClip creation dates, 1 means Clip dates taken from their SongListData, and
 * any other value means Project sort keys. Each branch gives c8.e_2.k the second object's key
 * before the first's, the reverse of compare's own parameter order.
 */
package app.workspaces.ui;

import app.songlist.Clip;
import app.songlist.SongListData;
import app.songlist.mapping.ClipMapper;
import java.util.Comparator;
import java.util.Date;
import project.model.Project;
import project.model.ProjectClip;

public final class SortComparator implements Comparator {
   public final int classId;

   public SortComparator(int classId) {
      this.classId = classId;
   }

   @Override
   public final int compare(Object first, Object second) {
      int classId = this.classId;
      int result = 0;
      switch(classId) {
         case 0:
            return c8.e_2.k(((ProjectClip)second).metadata.createdAt, ((ProjectClip)first).metadata.createdAt);
         case 1:
            // A Clip that maps to no SongListData contributes null instead of a date, so c8.e_2.k
            // is handed null in that position rather than the comparison throwing.
            SongListData secondData = ClipMapper.toSongListData((Clip)second);
            Date secondDate = secondData != null ? secondData.createdAt : null;

            SongListData firstData = ClipMapper.toSongListData((Clip)first);
            result = c8.e_2.k(secondDate, firstData != null ? firstData.createdAt : null);
            break;
         default:
            result = c8.e_2.k(((Project)second).sortKey(), ((Project)first).sortKey());
      }

      return result;
   }
}
