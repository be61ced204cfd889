package model

/**
 * A grade that an admin looks after as a teacher agent.
 */
data class TeacherAgent(
    val gradeId: String,
)
