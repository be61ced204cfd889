package presenter;

/**
 * The screen that shows the student profile layout (fragment_info_student), passed back with its
 * avatar clicks.
 */
public interface UserPresenter {
}
