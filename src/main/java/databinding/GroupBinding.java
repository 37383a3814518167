/*
 * Observable pair of strings for a header. Each setter stores its value and then calls
 * notifyPropertyChanged with its own fixed id, 12 for the group name and 28 for the subject name,
 * so observers re-read only that getter.
 */
package databinding;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * Header of the group messages screen: the group and subject names.
 */
public class GroupBinding extends BaseObservable {
    private String groupName;
    private String subjectName;

    @Bindable
    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
        notifyPropertyChanged(12);
    }

    @Bindable
    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
        notifyPropertyChanged(28);
    }
}
