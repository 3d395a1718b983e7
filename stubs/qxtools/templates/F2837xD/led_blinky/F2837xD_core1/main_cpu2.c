/* CPU2: blinks LED2 */
int main(void)
{
    for (;;) {
    }
}
